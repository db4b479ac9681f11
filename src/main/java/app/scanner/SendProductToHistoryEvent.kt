/*
 * Value pairing a product EAN with the history source it came from.
 */
package app.scanner

import org.fenvanix.history.ProductHistorySource

data class SendProductToHistoryEvent(
    val ean: String,
    val source: ProductHistorySource
)
