package screenshot

import analytics2.FirebaseAnalyticsEvent
import eventparams.EventParam
import eventparams.EventParameter

class ScreenshotEvent(private val screenName: String) : FirebaseAnalyticsEvent {

    override val name = "screenshot"

    override val parameters: List<EventParam<*>>
        get() = listOf(EventParameter("screen_name", screenName))
}
