/*
 * Writes the current system notification setting to the CleverTap user profile under
 * notifications_enabled, reading it fresh on each push.
 */
package app.notification

import com.clevertap.android.sdk.CleverTapAPI

class CleverTapNotificationAvailableUpdater(
    private val cleverTapAPI: CleverTapAPI,
    private val notificationAvailabilityChecker: NotificationAvailabilityChecker
) {
    private fun buildPermissionMap(enabled: Boolean): Map<String, Any> {
        return mapOf("notifications_enabled" to enabled)
    }

    fun pushNotificationsEnabled() {
        cleverTapAPI.pushProfile(
            buildPermissionMap(notificationAvailabilityChecker.isNotificationsEnabled())
        )
    }
}
