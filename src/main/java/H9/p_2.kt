package H9

import u9.e_2

/**
 * Binary function (function with two parameters)
 */
fun interface p_2<P1, P2, R> : e_2<R> {
    /**
     * Single abstract method, so a two-argument lambda converts to this type.
     */
    fun invoke(p1: P1, p2: P2): R
}
