package app.obletra

import app.preferences.AdUserSyncedPreferences
import app.preferences.CleverTapSyncedPreferences
import app.timestamp.TimestampProvider

/**
 * The user properties need sending when they changed after the last sync, or when the CleverTap
 * or ad-server user has not been synced yet.
 */
class UserPropertiesUpdateNeededEvaluator(
    private val lastUserPropertiesChangeTimestamp: TimestampProvider,
    private val lastUserPropertiesSyncStateTimestamp: TimestampProvider,
    private val cleverTapSyncedPreferences: CleverTapSyncedPreferences,
    private val adUserSyncedPreferences: AdUserSyncedPreferences,
) {
    fun isUpdateNeeded(): Boolean {
        val changed = lastUserPropertiesChangeTimestamp.get()
        val synced = lastUserPropertiesSyncStateTimestamp.get()
        return !cleverTapSyncedPreferences.isSynced() || !adUserSyncedPreferences.isSynced() ||
            (changed != null && (synced == null || changed > synced))
    }
}
