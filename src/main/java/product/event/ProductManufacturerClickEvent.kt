/*
 * Defines the manufacturer click event. Its name string uses "producent", the same spelling as the
 * producer section view name.
 */
package product.event

import analytics3.EanAndNameProductQuery

data class ProductManufacturerClickEvent(
    private val productCode: String,
    override val productName: String,
) : EanAndNameProductQuery {
    override val name: String = "product_producent_section_click"
    override val ean: String
        get() = productCode
}
