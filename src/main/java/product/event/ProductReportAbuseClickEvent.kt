/*
 * Defines the report-abuse click event, with ean taken from productCode and extra parameters for
 * the product name and where the report started.
 */
package product.event

import eventparams.EventParam
import eventparams.EventParameter
import analytics3.EanProductQuery

data class ProductReportAbuseClickEvent(
    private val productCode: String,
    private val productName: String,
    private val source: ReportSource,
) : EanProductQuery {
    override val name: String = "product_report_abuse_click"

    /**
     * Appends product_name and source to the defaults. source is the fixed string held by the
     * ReportSource object, so ProductCardSource sends product_card.
     */
    override val parameters: List<EventParam<*>> =
        super.parameters + listOf(
            EventParameter(key = "product_name", value = productName),
            EventParameter(key = "source", value = source.value),
        )

    override val ean: String
        get() = productCode
}
