/*
 * Footer item placed after the alternatives, carrying a deeplink string.
 */
package product.details

data class AlternativesFooter(val deeplink: String)
