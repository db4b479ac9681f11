/*
 * Defines the FAQ click analytics event, with ean taken from productCode. Here productName is
 * private, so it reaches analytics only as the extra product_name parameter appended below.
 */
package product.event

import eventparams.EventParam
import eventparams.EventParameter
import analytics3.EanProductQuery

data class ProductFaqClick(
    private val productCode: String,
    private val productName: String,
) : EanProductQuery {
    override val name: String = "product_faq_click"

    override val parameters: List<EventParam<*>> =
        super.parameters +
                listOf(EventParameter(key = "product_name", value = productName))

    override val ean: String
        get() = productCode
}
