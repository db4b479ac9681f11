/*
 * Describes a click that shows a product's nutrients by mapping the product code to ean;
 * parameters are left to EanAndNameProductQuery.
 */
package product.event

import analytics3.EanAndNameProductQuery

data class ProductShowNutrientsClickEvent(
  private val productCode: String,
  override val productName: String
) : EanAndNameProductQuery {
  override val name get() = eventName
  override val ean get() = productCode

  private val eventName = "product_show_nutrients_click"
}
