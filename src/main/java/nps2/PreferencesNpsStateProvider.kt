/*
 * Implements NpsStateProvider on top of NpsPreferences. Each property reads preferences again on
 * every access, so stored changes show up at once.
 */
package nps2

import app.preferences.NpsPreferences

class PreferencesNpsStateProvider(
    private val preferences: NpsPreferences
) : NpsStateProvider {
    override val isSubmitted: Boolean
        get() = preferences.isSubmitted

    override val dismissCount: Int
        get() = preferences.dismissCount()

    override val lastShownTimestamp: Long?
        get() = preferences.lastShownTimestamp()
}
