/*
 * Defines the view event for a graphic section: the click event without the cell type.
 */
package product.event

import eventparams.EventParam
import eventparams.EventParameter
import analytics3.ProductQuery

data class ProductGraphicSectionView(
    private val sectionName: String,
    private val sectionUuid: String,
) : ProductQuery {
    override val name: String = "product_graphic_section_view"

    /**
     * Replaces any default parameters with only section_name and uuid, and sends sectionUuid as
     * uuid.
     */
    override val parameters: List<EventParam<*>> =
        listOf(
            EventParameter(key = "section_name", value = sectionName),
            EventParameter(key = "uuid", value = sectionUuid),
        )
}
