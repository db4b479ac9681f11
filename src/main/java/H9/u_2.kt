package H9

import kotlin.Function

/**
 * Function with seven parameters.
 */
interface u_2<P1, P2, P3, P4, P5, P6, P7, R> : Function<R>
