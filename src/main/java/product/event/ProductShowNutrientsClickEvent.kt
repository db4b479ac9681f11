package product.event

import analytics3.EanAndNameProductQuery

/**
 * Equality and hashing use only productCode and productName, not eventName.
 */
data class ProductShowNutrientsClickEvent(
  private val productCode: String,
  override val productName: String
) : EanAndNameProductQuery {
  override fun getName() = eventName
  override fun getEan() = productCode

  private val eventName = "product_show_nutrients_click"
}
