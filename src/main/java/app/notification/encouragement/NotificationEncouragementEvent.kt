package app.notification.encouragement

import analytics2.AnalyticsEvent

/**
 * Event without fields; the empty companion lets extensions be declared on it.
 */
class NotificationEncouragementEvent : AnalyticsEvent {
    companion object
}
