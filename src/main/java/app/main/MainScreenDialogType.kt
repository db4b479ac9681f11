package app.main

import org.fenvanix.screens.product.data.ProductToRate

/**
 * The one dialog the main screen shows after a product card, as MainScreenDialogProvider picks it.
 */
sealed class MainScreenDialogType {
    data object RateUs : MainScreenDialogType()
    data object Nps : MainScreenDialogType()
    data object RateProduct : MainScreenDialogType()
    data class ProductAdded(val ean: String) : MainScreenDialogType()
    data class EncourageToRate(val productToRate: ProductToRate) : MainScreenDialogType()
}
