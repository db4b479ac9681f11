/*
 * Pairs a product code with a ProductHistorySource value; it has no behaviour.
 */
package productdetails

import org.fenvanix.history.ProductHistorySource

data class SendProductToHistoryEvent(
    val productCode: String,
    val source: ProductHistorySource,
)
