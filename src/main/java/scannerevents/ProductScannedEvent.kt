/*
 * Tracked on each scanned product; sends ScannerEvent's parameters, mode included, then the EAN.
 */
package scannerevents

import eventparams.EventParam
import eventparams.EventParameter

class ProductScannedEvent(private val ean: String, mode: Mode) : ScannerEvent(mode) {
    override val name = "scanner_product_scanned"

    override val parameters: List<EventParam<*>>
        get() = super.parameters + EventParameter("ean", ean)
}
