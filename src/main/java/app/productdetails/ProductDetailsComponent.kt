/*
 * Declares injection into the product details fragment, plus a factory that can take init data
 * before create() builds the component.
 */
package app.productdetails

import org.fenvanix.screens.product.ProductDetailsFragment
import org.fenvanix.screens.product.ProductDetailsInitData

internal interface ProductDetailsComponent {
    fun inject(fragment: ProductDetailsFragment)

    interface Factory {
        fun create(): ProductDetailsComponent

        // Returns a Factory so it can be chained before create().
        fun withInitData(initData: ProductDetailsInitData): Factory
    }
}
