/*
 * Reads and writes the dialog-shown flag through NotificationPreferenceFields, and reads an unset
 * flag as false.
 */
package app.notification

class NotificationPreferences(
    private val fields: NotificationPreferenceFields
) {
    fun isDialogShown(): Boolean {
        return fields.getDialogShownPreference().get(false)
    }

    fun setDialogShown(value: Boolean) {
        fields.getDialogShownPreference().set(value)
    }
}
