package app.obletra

import app.timestamp.TimestampProvider

/**
 * The user's properties need sending when they changed after the last sync, or were never synced.
 */
class UserPropertiesUpdateNeededEvaluator(
    private val lastUserPropertiesChangeTimestamp: TimestampProvider,
    private val lastUserPropertiesSyncStateTimestamp: TimestampProvider,
) {

    fun isUpdateNeeded(): Boolean {
        val changed = lastUserPropertiesChangeTimestamp.get() ?: return false
        val synced = lastUserPropertiesSyncStateTimestamp.get() ?: return true
        return changed > synced
    }
}
