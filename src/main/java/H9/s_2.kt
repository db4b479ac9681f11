package H9

import u9.e_2

/**
 * Function with five parameters.
 */
interface s_2<P1, P2, P3, P4, P5, R> : e_2<R>
