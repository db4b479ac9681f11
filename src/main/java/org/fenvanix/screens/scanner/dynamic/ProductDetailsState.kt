package org.fenvanix.screens.scanner.dynamic

/**
 * The card of this supported product asks for the full product card.
 */
data class ProductDetailsState(val product: ProductState.ProductSupported)
