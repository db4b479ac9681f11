package productdetails

import org.fenvanix.screens.product.data.ProductWithUserFlags

/**
 * States of the product screen. Loading is set at the start of every load, including refreshes.
 */
sealed class ProductScreenState {

    data object Loading : ProductScreenState()

    data class ProductSupported(
            val product: ProductWithUserFlags,
            val sections: List<Any>
    ) : ProductScreenState()

    /**
     * Indicates that this product's category is not supported.
     */
    data class ProductNotSupported(val ean: String, val name: String) : ProductScreenState()

    /**
     * Indicates that this product was not found.
     */
    data class ProductUnknown(val ean: String) : ProductScreenState()

    /**
     * Indicates that the product code has an invalid format.
     */
    data object ProductInvalid : ProductScreenState()

    /**
     * Any load error that is neither product-not-found nor invalid-code-format, with the original
     * throwable.
     */
    data class ProductFetchError(val error: Throwable) : ProductScreenState()
}
