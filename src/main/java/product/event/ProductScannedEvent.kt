/*
 * Builds the analytics event sent when a product code is scanned, optionally enriched with the
 * product's name and category. The parameter list is built once at construction by buildParams, so
 * both name and parameters only return stored values.
 */
package product.event

import analytics2.ProxiEvent
import eventparams.EventParam
import eventparams.EventParameter

class ProductScannedEvent(
  scannedCode: String,
  details: ProductDetails?
) : ProxiEvent {

  private val eventName = "product_scanned"
  private val params = buildParams(scannedCode, details)

  override val name get() = eventName
  override val parameters get() = params

  private fun buildParams(
    scannedCode: String,
    details: ProductDetails?
  ): List<EventParam<*>> {
    // The code is always sent with an "ean: " prefix, so scanning 123 reports "ean: 123".
    val params = mutableListOf<EventParam<*>>(EventParameter(PRODUCT_CODE, "ean: $scannedCode"))
    // With no details, the code is the only parameter sent.
    if (details != null) {
      params.add(EventParameter(PRODUCT_NAME, details.productName))
      params.add(EventParameter(PRODUCT_CATEGORY, details.productCategory))
    }
    return params
  }

  data class ProductDetails(
    val productName: String,
    val productCategory: String
  )

  private companion object {
    private const val PRODUCT_CODE = "product_code"
    private const val PRODUCT_NAME = "product_name"
    private const val PRODUCT_CATEGORY = "product_category"
  }
}
