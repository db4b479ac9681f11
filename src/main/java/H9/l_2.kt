package H9

import u9.e_2

/**
 * Unary function (function with one parameter)
 */
fun interface l_2<P1, R> : e_2<R> {
    /**
     * Single abstract method, so a one-argument lambda converts to this type.
     */
    fun invoke(p1: P1): R
}
