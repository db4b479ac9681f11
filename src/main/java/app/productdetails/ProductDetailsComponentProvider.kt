/*
 * Exposes the factory used to build product details components.
 */
package app.productdetails

internal interface ProductDetailsComponentProvider {
    fun getComponentFactory(): ProductDetailsComponent.Factory
}
