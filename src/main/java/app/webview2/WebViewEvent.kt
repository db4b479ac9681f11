/*
 * Pairs an event name with typed parameters and exposes them as a ProductQuery.
 */
package app.webview2

import analytics3.ProductQuery
import eventparams.EventParam

data class WebViewEvent(
    override val name: String,
    override val parameters: List<EventParam<*>>
) : ProductQuery
