/*
 * Product EAN list plus the position to show, or null for none.
 */
package app.scanner

data class ProductsData(
    val products: List<String>,
    val currentPosition: Int?
)
