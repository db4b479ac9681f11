package H9

import kotlin.Function

/**
 * Function with five parameters.
 */
interface s_2<P1, P2, P3, P4, P5, R> : Function<R>
