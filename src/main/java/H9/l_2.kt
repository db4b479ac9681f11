package H9

import kotlin.Function

/**
 * Unary function (function with one parameter)
 */
fun interface l_2<P1, R> : Function<R> {
    /**
     * Single abstract method, so a one-argument lambda converts to this type.
     */
    fun invoke(p1: P1): R
}
