package product.event

import eventparams.EventParam
import eventparams.EventParameter
import analytics3.EanProductQuery

/**
 * The product name travels as a parameter alongside the ean from the interface.
 */
data class ProductMiriZoShowMoreClickEvent(
    private val productCode: String,
    private val productName: String,
) : EanProductQuery {
    override val name: String = "product_mirizo_showmore_click"

    override val ean: String
        get() = productCode

    /**
     * Appends "product_name" to the interface's default parameters; lowercase "mirizo"
     * differs from the section-view name.
     */
    override val parameters: List<EventParam<*>> =
        super.parameters + listOf(EventParameter(key = "product_name", value = productName))
}
