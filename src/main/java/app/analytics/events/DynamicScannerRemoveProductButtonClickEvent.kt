/*
 * Describes a remove-product click event, exposing the product code as its EAN and adding the
 * click source's string value after the inherited parameters.
 */
package app.analytics.events

import eventparams.EventParameter
import analytics3.EanProductQuery

data class DynamicScannerRemoveProductButtonClickEvent(
    private val productCode: String,
    private val source: ClickSource
) : EanProductQuery {
    override val name = "dynamic_scanner_remove_product_button_click"

    override val ean: String
        get() = productCode

    override val parameters = super.parameters + listOf(
        EventParameter("source", source.value)
    )
}
