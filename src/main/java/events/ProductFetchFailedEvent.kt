/*
 * Analytics event product_fetch_failed for one ean, tagged with the EventSource constant's name.
 */
package events

import analytics3.EanProductQuery
import analytics5.EventSource
import eventparams.EventParam
import eventparams.EventParameter

data class ProductFetchFailedEvent(override val ean: String, private val source: EventSource) : EanProductQuery {
    override val name = "product_fetch_failed"

    /**
     * The source entry is appended after the parameters EanProductQuery gives by default, so it
     * comes last.
     */
    override val parameters: List<EventParam<*>> = super.parameters + EventParameter("source", source.name)
}
