/*
 * Pairs the category list with the selection steps loaded alongside it.
 */
package app.categories.ui

data class ProductCategoriesWithReportTypes(
    val categories: List<ProductCategory>,
    val type: List<SelectionStep>
)
