/*
 * The two outcomes DeeplinkResolver can return.
 */
package app.product

sealed class DeeplinkType {
    object NotMatched: DeeplinkType()
    object Matched: DeeplinkType()
}
