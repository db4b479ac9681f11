/*
 * Tracks NotificationPermissionRevokedEvent when notifications are now off but the CleverTap
 * profile still holds notifications_enabled as true.
 */
package app.notification

import analytics2.CompositeEventTracker
import analytics5.NotificationPermissionRevokedEvent
import com.clevertap.android.sdk.CleverTapAPI

class CleverTapNotificationTracker(
    private val cleverTapAPI: CleverTapAPI,
    private val notificationAvailabilityChecker: NotificationAvailabilityChecker,
    private val mainAppTracker: CompositeEventTracker
) {
    fun trackNotificationsEnabled() {
        if (!notificationAvailabilityChecker.isNotificationsEnabled()) {
            // With as? Boolean == true, a missing or non-Boolean property counts as not enabled
            // before, so no event is tracked.
            if (cleverTapAPI.getProperty("notifications_enabled") as? Boolean == true) {
                mainAppTracker.track(NotificationPermissionRevokedEvent())
            }
        }
    }
}
