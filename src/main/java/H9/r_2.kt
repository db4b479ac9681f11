package H9

import kotlin.Function

/**
 * Quaternary function (function with four parameters)
 */
fun interface r_2<P1, P2, P3, P4, R> : Function<R> {
    /**
     * The abstract method is named g, so callers invoke g, not invoke().
     */
    fun g(p1: P1, p2: P2, p3: P3, p4: P4): R
}
