package H9

import kotlin.Function

/**
 * Ternary function (function with three parameters)
 */
fun interface q_2<P1, P2, P3, R> : Function<R> {
    /**
     * The abstract method is named d, so callers invoke d, not invoke().
     */
    fun d(p1: P1, p2: P2, p3: P3): R
}
