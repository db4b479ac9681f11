package events

import analytics3.ProductQuery
import eventparams.EventParam
import eventparams.EventParameter

data class ScreenshotTakenEvent(val screenName: String) : ProductQuery {
    override val name = "screenshot_taken"
    override val parameters: List<EventParam<*>>
        get() = listOf(EventParameter("screen_name", screenName))
}
