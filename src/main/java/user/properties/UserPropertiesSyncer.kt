/*
 * Checks whether an upload is due, makes sure the user is set up, then uploads. On success it
 * saves the attempt's start time and marks both IDs as synced. On failure it throws
 * UserPropertiesSyncException and records nothing.
 */
package user.properties

import app.preferences.AdUserSyncedPreferences
import app.preferences.CleverTapSyncedPreferences
import app.obletra.UserPropertiesUpdateNeededEvaluator
import app.timestamp.PersistedTimestamp
import app.user.UserAuthInitializer
import time.TimeProvider

/**
 * Sends this user's properties to the server when an update is needed.
 */
class UserPropertiesSyncer(
    private val updateUserPropertiesUseCase: UpdateUserPropertiesUseCase,
    private val userRegistrar: UserAuthInitializer,
    private val userPropertiesUpdateNeededEvaluator: UserPropertiesUpdateNeededEvaluator,
    private val lastUserPropertiesSyncStateTimestamp: PersistedTimestamp,
    private val timeProvider: TimeProvider,
    private val cleverTapSyncedPreferences: CleverTapSyncedPreferences,
    private val adUserSyncedPreferences: AdUserSyncedPreferences,
) {

    /**
     * Double-checked: the outer test avoids locking when nothing is due, and the inner one lets a
     * caller that waited on the lock see what the previous holder left.
     */
    fun syncIfNeeded() {
        if (userPropertiesUpdateNeededEvaluator.isUpdateNeeded()) {
            synchronized(this) {
                if (userPropertiesUpdateNeededEvaluator.isUpdateNeeded()) {
                    userRegistrar.ensureUserSetup()
                    markSynced()
                }
            }
        }
    }

    private fun markSynced() {
        // Read before the upload, so the saved time marks when the attempt began.
        val currentTime = timeProvider.currentMillis()
        val success = updateUserPropertiesUseCase.execute()
        if (success) {
            lastUserPropertiesSyncStateTimestamp.saveTimestamp(currentTime)
            cleverTapSyncedPreferences.setSynced(true)
            adUserSyncedPreferences.setSynced(true)
        } else {
            throw UserPropertiesSyncException()
        }
    }
}
