/*
 * Represents a bottom-navigation tap as an analytics event with a fixed name and one "title"
 * parameter.
 */
package app.home

import eventparams.EventParam
import eventparams.EventParameter
import analytics2.AnalyticsEvent

data class BottomNavigationClickEvent(
    private val title: String,
) : AnalyticsEvent {
    override val name: String
        get() = "bottom_navigation_click"

    override val parameters: List<EventParam<*>>
        get() = listOf(
            EventParameter("title", title),
        )

    private companion object
}
