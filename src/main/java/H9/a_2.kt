package H9

import kotlin.Function

/**
 * A nullary function (function with no parameters)
 */
fun interface a_2<R> : Function<R> {
    /**
     * Single abstract method, so a Kotlin lambda converts to this type directly.
     */
    fun invoke(): R
}
