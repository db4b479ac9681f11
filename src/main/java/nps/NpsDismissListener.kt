/*
 * Single-method callback whose only hook is onRetry, usable as a lambda.
 */
package nps

fun interface NpsDismissListener {
    fun onRetry()
}
