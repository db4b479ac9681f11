/*
 * Holds at most one pending init data. consume returns it and clears it, so a second consume
 * returns null, and set overwrites any pending value.
 */
package product.details

import org.fenvanix.screens.product.ProductDetailsInitData

class PendingProductDetailsHolder {
    private var productDetailsInitData: ProductDetailsInitData? = null

    fun consume(): ProductDetailsInitData? = productDetailsInitData
        .also { productDetailsInitData = null }

    fun set(productDetailsInitData: ProductDetailsInitData) {
        this.productDetailsInitData = productDetailsInitData
    }
}
