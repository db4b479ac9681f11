/*
 * Closed set of report origins; each value is sent as the abuse event's source.
 */
package product.event

sealed class ReportSource(val value: String) {
    object ProductCardSource : ReportSource(value = "product_card")
    object IngredientsSource : ReportSource(value = "ingredients")
}
