/*
 * Analytics event for a click on the product rating section, reporting the given product code as
 * the EAN alongside the product name.
 */
package productrating

import analytics3.EanAndNameProductQuery

data class ProductRateSectionClickEvent(
    private val productCode: String,
    override val productName: String,
) : EanAndNameProductQuery {
    private val eventName = "product_rate_section_click"
    override val name: String
        get() = eventName
    override val ean: String
        get() = productCode

    companion object
}
