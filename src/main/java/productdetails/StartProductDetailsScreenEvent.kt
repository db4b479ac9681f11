/*
 * Identifies the product to open next by its EAN alone.
 */
package productdetails

internal data class StartProductDetailsScreenEvent(
    val ean: String,
)
