/*
 * Gives an object's simple class name cut to at most 23 characters; shorter names stay whole.
 */
package app.extensions

val Any.truncatedClassName: String
    get() = this::class.java.simpleName.take(23)
