/*
 * Reports a grant from the stored dialog-shown flag, which is false until it is saved.
 */
package app.notification

class NotificationPrivilegeGrantedInfoGetter(
    private val notificationPreferences: NotificationPreferences
) {
    fun isPrivilegeGranted(): Boolean {
        return notificationPreferences.isDialogShown()
    }
}
