/*
 * Analytics event named screenshot, with screen_name as its one parameter, rebuilt on each read.
 */
package screenshot

import analytics3.ProductQuery
import eventparams.EventParam
import eventparams.EventParameter

class ScreenshotEvent(private val screenName: String) : ProductQuery {

    override val name = "screenshot"

    override val parameters: List<EventParam<*>>
        get() = listOf(EventParameter("screen_name", screenName))
}
