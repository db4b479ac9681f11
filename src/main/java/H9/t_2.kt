package H9

import kotlin.Function

/**
 * Function with six parameters.
 */
fun interface t_2<P1, P2, P3, P4, P5, P6, R> : Function<R> {
    /**
     * The abstract method is named i, so callers invoke i, not invoke().
     */
    fun i(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5, p6: P6): R
}
