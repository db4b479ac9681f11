package app.preferences

/**
 * Whether the user properties last sent to the server have reached the ad-server user too.
 */
class AdUserSyncedPreferences(modifier: PreferenceStore) {

    private val synced = BooleanPreference(modifier, "adUserSynced")

    fun isSynced(): Boolean = synced[false]

    fun setSynced(value: Boolean) {
        synced.set(value)
    }

    fun reset() {
        synced.set(false)
    }
}
