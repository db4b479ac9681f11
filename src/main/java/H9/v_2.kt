package H9

import kotlin.Function

/**
 * Function with eight parameters.
 */
interface v_2<P1, P2, P3, P4, P5, P6, P7, P8, R> : Function<R>
