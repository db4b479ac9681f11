/*
 * Describes a click in a product's shops section, carrying the shop, the deeplink type and the
 * product name besides the product code.
 */
package product.event

import eventparams.EventParameter
import analytics3.EanProductQuery

data class ProductShopClickEvent(
  private val shopName: String,
  private val typeOfDeeplink: String,
  private val productCode: String,
  private val productName: String
) : EanProductQuery {
  override val name get() = eventName
  override val ean get() = productCode
  override val parameters get() = params

  private val eventName = "product_shops_section_click"
  /**
   * Computed once at construction: whatever parameters the EanProductQuery default yields,
   * followed by shop name, deeplink type and product name in that order.
   */
  private val params = super.parameters + listOf(
    EventParameter(SHOP_NAME, shopName),
    EventParameter(TYPE_OF_DEEPLINK, typeOfDeeplink),
    EventParameter(PRODUCT_NAME, productName)
  )

  private companion object {
    private const val SHOP_NAME = "shop_name"
    private const val TYPE_OF_DEEPLINK = "type_of_deeplink"
    private const val PRODUCT_NAME = "product_name"
  }
}
