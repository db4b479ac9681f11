/*
 * On a grant, it first stores the dialog-shown flag as true and then pushes the current system
 * notification setting to CleverTap.
 */
package app.notification

class NotificationPrivilegeGrantedHandler(
    private val notificationPrivilegeGrantedInfoSaver: NotificationPrivilegeGrantedInfoSaver,
    private val clevertapNotificationAvailableUpdater: CleverTapNotificationAvailableUpdater
) {
    fun onNotificationPrivilegeGranted() {
        notificationPrivilegeGrantedInfoSaver.markPrivilegeGranted()
        clevertapNotificationAvailableUpdater.pushNotificationsEnabled()
    }
}
