package app.scanner

/**
 * The card of this code asks to be removed from the scanner's list.
 */
data class ProductDetailEvent(val ean: String)
