/*
 * Defines the two navigation events the category selection screen emits: one carries photo steps,
 * a send step and an optional category id, the other only title, product code and mode.
 */
package org.fenvanix.screens.productcategoryselection

sealed class ProductCategorySelectionEvent {
    data class OpenAddProductPhotosScreenEvent(
        val photoSteps: List<PhotoStep>,
        val sendStep: SendStep,
        val categoryTitle: String,
        val productCode: String,
        val mode: ProductModifyMode,
        val categoryUuid: String?
    ) : ProductCategorySelectionEvent()

    data class OpenAddProductDummyScreenEvent(
        val categoryTitle: String,
        val productCode: String,
        val mode: ProductModifyMode
    ) : ProductCategorySelectionEvent()
}
