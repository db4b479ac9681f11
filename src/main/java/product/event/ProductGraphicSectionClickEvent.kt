/*
 * Defines the click event for a graphic section, which is identified by its name, uuid and cell
 * type rather than by a product code.
 */
package product.event

import eventparams.EventParam
import eventparams.EventParameter
import analytics3.ProductQuery

data class ProductGraphicSectionClickEvent(
    private val sectionName: String,
    private val sectionUuid: String,
    private val cellType: String,
) : ProductQuery {
    override val name: String = "product_graphic_section_click"

    /**
     * Built from scratch rather than from super.parameters, so only these three keys are sent;
     * sectionUuid goes out under the key uuid.
     */
    override val parameters: List<EventParam<*>> =
        listOf(
            EventParameter(key = "section_name", value = sectionName),
            EventParameter(key = "uuid", value = sectionUuid),
            EventParameter(key = "cell_type", value = cellType),
        )
}
