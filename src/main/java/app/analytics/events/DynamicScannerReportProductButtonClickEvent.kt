/*
 * Describes a report-product click event that carries only the product code, exposed as its EAN.
 */
package app.analytics.events

import analytics3.EanProductQuery

data class DynamicScannerReportProductButtonClickEvent(
    private val productCode: String
) : EanProductQuery {
    override val name = "dynamic_scanner_report_product_button_click"

    override val ean: String
        get() = productCode
}
