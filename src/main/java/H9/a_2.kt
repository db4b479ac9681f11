package H9

import u9.e_2

/**
 * A nullary function (function with no parameters)
 */
fun interface a_2<R> : e_2<R> {
    /**
     * Single abstract method, so a Kotlin lambda converts to this type directly.
     */
    fun invoke(): R
}
