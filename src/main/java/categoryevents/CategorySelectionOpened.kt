package categoryevents

import analytics3.EanProductQuery

/**
 * Tracked when the encouragement moves on to the product category selection.
 */
data class CategorySelectionOpened(private val productCode: String) : EanProductQuery {
    override val ean get() = productCode
    override val name = "product_category_selection_opened"
}
