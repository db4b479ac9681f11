package app.main

import org.fenvanix.screens.product.data.ProductToRate

/**
 * The prompt that the main screen shows after a product card, as MainScreenDialogProvider picks it.
 */
sealed class MainScreenDialogType {
    object RateUs : MainScreenDialogType()
    object Nps : MainScreenDialogType()
    object RateProduct : MainScreenDialogType()
    class EncourageToRate(val productToRate: ProductToRate) : MainScreenDialogType()
    class ProductAdded(val ean: String) : MainScreenDialogType()
}
