/*
 * Declares one navigation operation that takes a ProductErrorActivity.
 */
package app.producterror

import org.fenvanix.screens.product.error.ProductErrorActivity

internal interface ProductErrorNavigator {
    fun openProductError(activity: ProductErrorActivity)
}
