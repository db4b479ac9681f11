package app.notification

import app.preferences.BooleanPreference
import app.preferences.PreferenceStore2

class NotificationPreferenceFields(modifier: PreferenceStore2) {

    companion object

    /**
     * Changing this key makes previously saved values unreadable.
     */
    private val dialogShownFlag: BooleanPreference =
        BooleanPreference(modifier, "notificationDialogShown")

    fun getDialogShownPreference(): BooleanPreference {
        return this.dialogShownFlag
    }
}
