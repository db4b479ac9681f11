/*
 * True for null, an empty string or one with only whitespace.
 */
package app.extensions

fun String?.isNullOrBlank(): Boolean {
    return this == null || this.isBlank()
}
