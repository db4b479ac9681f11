/*
 * Models the three states the selection view model publishes: loading, loaded categories with
 * their report types, or a mapped error.
 */
package org.fenvanix.screens.productcategoryselection

import app.categories.ui.ProductCategoriesWithReportTypes
import org.fenvanix.screens.error.StandardError

sealed class ProductCategorySelectionState {
    object Loading : ProductCategorySelectionState()
    data class Success(val categories: ProductCategoriesWithReportTypes) : ProductCategorySelectionState()
    data class Error(val error: StandardError) : ProductCategorySelectionState()
}
