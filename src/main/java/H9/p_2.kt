package H9

import kotlin.Function

/**
 * Binary function (function with two parameters)
 */
fun interface p_2<P1, P2, R> : Function<R> {
    /**
     * Single abstract method, so a two-argument lambda converts to this type.
     */
    fun invoke(p1: P1, p2: P2): R
}
