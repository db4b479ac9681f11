package app.scanner

/**
 * The card of this code asks for the product to be added (report / add product).
 */
data class BarcodeEvent(val ean: String)
