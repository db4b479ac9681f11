package app.productdetails

/**
 * Exposes the factory that builds the product details component.
 */
interface ProductDetailsComponentProvider {
    fun getComponentFactory(): ProductDetailsComponent.Factory
}
