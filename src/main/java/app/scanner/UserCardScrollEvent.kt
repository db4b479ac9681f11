/*
 * Analytics event for scrolling the dynamic scanner's user card, sending the interface's default
 * parameters.
 */
package app.scanner

import analytics2.FirebaseAnalyticsEvent
import eventparams.EventParam

class UserCardScrollEvent : FirebaseAnalyticsEvent {

    override val name = "dynamic_scanner_user_card_scroll"
    override val parameters: List<EventParam<*>>
        get() = super<FirebaseAnalyticsEvent>.parameters
}
