/*
 * Analytics event that carries only a fixed name for the encouragement section view.
 */
package app.notification.encouragement

import analytics2.AnalyticsEvent

class NotificationEncouragementEvent : AnalyticsEvent {
    override val name = "notification_encouragement_section_view"

    companion object
}
