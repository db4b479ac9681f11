/*
 * Pairs a product code with the history source it came from. It is the value stored in
 * SendProductToHistoryHolder.
 */
package app.producthistory

import org.fenvanix.history.ProductHistorySource

data class SendProductToHistoryData(
    val productCode: String,
    val source: ProductHistorySource
)
