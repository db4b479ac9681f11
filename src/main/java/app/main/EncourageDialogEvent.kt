package app.main

import org.fenvanix.screens.product.data.ProductToRate

/**
 * Posted when the EncourageToRate dialog type is chosen, with the product to rate.
 */
data class EncourageDialogEvent(val productToRate: ProductToRate)
