/*
 * Describes a full-product-card button click event, exposing the product code as its EAN and
 * adding the product name after the inherited parameters.
 */
package app.analytics.events

import eventparams.EventParameter
import analytics3.EanProductQuery

data class DynamicScannerFullProductCardButtonClickEvent(
    private val productCode: String,
    private val productName: String
) : EanProductQuery {
    override val name = "dynamic_scanner_full_product_card_button_click"

    override val ean: String
        get() = productCode

    override val parameters = super.parameters + listOf(
        EventParameter("product_name", productName)
    )
}
