package app.preferences

/**
 * Whether the user properties last sent to the server have reached CleverTap too.
 */
class CleverTapSyncedPreferences(modifier: PreferenceStore) {

    private val synced = BooleanPreference(modifier, "cleverTapUserSynced")

    fun isSynced(): Boolean = synced[false]

    fun setSynced(value: Boolean) {
        synced.set(value)
    }

    fun reset() {
        synced.set(false)
    }
}
