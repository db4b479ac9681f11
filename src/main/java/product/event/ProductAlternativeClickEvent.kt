/*
 * Defines the alternative-product click analytics event; ean is read from the private productCode
 * on each access, and productName fills the interface member.
 */
package product.event

import analytics3.EanAndNameProductQuery

data class ProductAlternativeClickEvent(
    private val productCode: String,
    override val productName: String,
) : EanAndNameProductQuery {
    override val name: String = "product_alternative_click"

    override val ean: String
        get() = productCode
}
