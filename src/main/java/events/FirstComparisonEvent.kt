package events

import analytics3.ProductQuery
import analytics5.EventSource
import eventparams.EventParameter

/**
 * Tracked the first time a scanner screen loads a product.
 */
data class FirstComparisonEvent(private val source: EventSource) : ProductQuery {
    override val name = "first_comparison"

    override val parameters = listOf(EventParameter("source", source.name))
}
