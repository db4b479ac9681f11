/*
 * Analytics event marking that the product rating section was viewed.
 */
package productrating

import analytics3.ProductQuery

class ProductRateSectionViewEvent : ProductQuery {
	private val eventName = "product_rate_section_view"

	override val name: String
		get() = eventName
	companion object
}
