/*
 * Records a grant by setting the stored dialog-shown flag to true.
 */
package app.notification

class NotificationPrivilegeGrantedInfoSaver(
    private val notificationPreferences: NotificationPreferences
) {
    fun markPrivilegeGranted() {
        notificationPreferences.setDialogShown(true)
    }
}
