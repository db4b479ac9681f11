/*
 * Decides whether to show the notification encouragement and, when the answer is yes, stores it as
 * seen, so the check changes state.
 */
package app.notification.encouragement

import app.notification.NotificationAvailabilityChecker
import app.version.BuildNumberProvider

class NotificationEncouragementEvaluator(
    private val notificationAvailabilityChecker: NotificationAvailabilityChecker,
    private val sessionsProvider: BuildNumberProvider,
    private val notificationEncouragementPreferences: NotificationEncouragementPreferences
) {

    // Shown only once: notifications disabled, at least 3 sessions, not seen yet.
    fun shouldShowNotificationEncouragement(): Boolean {
        // The count compared with 3 comes from getBuildNumber on sessionsProvider.
        return if (!notificationAvailabilityChecker.isNotificationsEnabled()
            && sessionsProvider.getBuildNumber() >= 3
            && !notificationEncouragementPreferences.isEncouragementSeen()
        ) {
            true
        } else {
            false
        }.also {
            // Because a true result is marked seen here, a second call returns false even if the
            // caller never displayed the section.
            if (it) {
                notificationEncouragementPreferences.setEncouragementSeen(true)
            }
        }
    }
}
