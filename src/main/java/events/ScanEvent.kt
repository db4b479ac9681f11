/*
 * Analytics event product_scan for one ean, with a source entry after EanProductQuery's default
 * parameters.
 */
package events

import analytics3.EanProductQuery
import analytics5.EventSource
import eventparams.EventParam
import eventparams.EventParameter

/**
 * Tracked when a scanned product's name is shown.
 */
data class ScanEvent(override val ean: String, private val source: EventSource) : EanProductQuery {
    override val name = "product_scan"

    /**
     * The list is built once, when the event is created, after ean and name are already set.
     */
    override val parameters: List<EventParam<*>> = super.parameters + EventParameter("source", source.name)
}
