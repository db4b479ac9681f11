/*
 * Defines the product image click event, with ean taken from productCode. productName is private,
 * so it is sent only as a product_name parameter.
 */
package product.event

import eventparams.EventParam
import eventparams.EventParameter
import analytics3.EanProductQuery

data class ProductImageClickEvent(
    private val productCode: String,
    private val productName: String,
) : EanProductQuery {
    override val name: String = "product_image_click"

    /**
     * Extends the interface's default parameters rather than replacing them.
     */
    override val parameters: List<EventParam<*>> =
        super.parameters + listOf(EventParameter(key = "product_name", value = productName))

    override val ean: String
        get() = productCode
}
