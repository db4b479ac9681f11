package app.categories.ui

/**
 * Holds the combined result; each list comes from a separate request.
 */
internal data class ProductCategoriesWithReportTypes(
    val category: List<ProductCategory>,
    val type: List<SelectionStep>
)
