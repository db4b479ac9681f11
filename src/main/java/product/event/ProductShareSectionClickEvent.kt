/*
 * Describes a click on a product's share section by mapping the product code to ean; parameters
 * are not overridden, so they are whatever EanAndNameProductQuery supplies.
 */
package product.event

import analytics3.EanAndNameProductQuery

data class ProductShareSectionClickEvent(
  private val productCode: String,
  override val productName: String
) : EanAndNameProductQuery {
  override val name get() = eventName
  override val ean get() = productCode

  private val eventName = "product_share_section_click"
}
