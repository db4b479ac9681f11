/*
 * Describes a click that shows a product's composition, passing the product code as ean.
 */
package product.event

import eventparams.EventParameter
import analytics3.EanProductQuery

data class ProductShowCompositionClickEvent(
  private val productCode: String,
  private val productName: String
) : EanProductQuery {
  override val name get() = eventName
  override val ean get() = productCode
  override val parameters get() = params

  private val eventName = "product_show_composition_click"
  /**
   * Built once at construction by appending the product name to the parameters EanProductQuery
   * provides by default.
   */
  private val params = super.parameters + listOf(
    EventParameter(PRODUCT_NAME, productName)
  )

  private companion object {
    private const val PRODUCT_NAME = "product_name"
  }
}
