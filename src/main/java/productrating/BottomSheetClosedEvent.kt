/*
 * Names the analytics event tracked when the rating sheet is dismissed.
 */
package productrating

import analytics3.ProductQuery

class BottomSheetClosedEvent : ProductQuery {
	private val eventName = "product_rate_bottom_sheet_closed"

	override val name: String
		get() = eventName

	companion object
}
