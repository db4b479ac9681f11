package screenevents

import analytics3.EanProductQuery

/**
 * Tracked each time the add/improve encouragement screen is shown.
 */
data class ScreenShown(private val productCode: String) : EanProductQuery {
    override val ean get() = productCode
    override val name = "encourage_add_product_photos_shown"
}
