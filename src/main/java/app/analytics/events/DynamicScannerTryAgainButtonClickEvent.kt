/*
 * Describes a try-again click event that carries only the product code, exposed as its EAN.
 */
package app.analytics.events

import analytics3.EanProductQuery

data class DynamicScannerTryAgainButtonClickEvent(
    private val productCode: String
) : EanProductQuery {
    override val name = "dynamic_scanner_try_again_button_click"

    override val ean: String
        get() = productCode
}
