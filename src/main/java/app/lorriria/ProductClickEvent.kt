/*
 * Describes a click on a product inside a products section as an analytics event that carries the
 * product code and the section's identity.
 */
package app.lorriria

import eventparams.EventParam
import eventparams.EventParameter
import analytics3.EanProductQuery

data class ProductClickEvent(
    private val sectionUuid: String,
    private val productCode: String,
    private val sectionName: String
) : EanProductQuery {

    override val name: String = "products_section_product_click"

    /**
     * This is declared above parameters, so any read of ean while that initialiser runs already
     * sees productCode.
     */
    override val ean: String = productCode

    override val parameters: List<EventParam<*>> =
        super.parameters +
                listOf(
                    EventParameter("uuid", sectionUuid),
                    EventParameter("section_name", sectionName)
                )

    private companion object
}
