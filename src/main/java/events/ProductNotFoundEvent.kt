/*
 * Analytics event product_not_found for one ean; its parameters come from EanProductQuery.
 */
package events

import analytics3.EanProductQuery

data class ProductNotFoundEvent(override val ean: String) : EanProductQuery {
    override val name = "product_not_found"
}
