/*
 * Asks for permission only when notifications are off, isAtLeastAndroid13 holds, and no grant is
 * stored.
 */
package app.notification

import app.location.VersionChecker

class NotificationPromptEvaluator(
    private val notificationAvailabilityChecker: NotificationAvailabilityChecker,
    private val notificationPrivilegeGrantedInfoGetter: NotificationPrivilegeGrantedInfoGetter,
    private val versionValidator: VersionChecker
) {
    fun shouldShowPrompt(): Boolean {
        // The && operators short-circuit, so the version check and the stored flag are read only
        // while notifications are off.
        return !notificationAvailabilityChecker.isNotificationsEnabled()
                && versionValidator.isAtLeastAndroid13()
                && !notificationPrivilegeGrantedInfoGetter.isPrivilegeGranted()
    }
}
