/*
 * Closed set of exactly four product variants, each a singleton carrying the name string that
 * selection matches against.
 */
package app.config

sealed class ProductVariant(val name: String) {
    data object VariantA : ProductVariant("variantA")
    data object VariantB : ProductVariant("variantB")
    data object VariantC : ProductVariant("variantC")
    data object VariantD : ProductVariant("variantD")
}
