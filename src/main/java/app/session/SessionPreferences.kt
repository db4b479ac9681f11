/*
 * Groups the session-related preferences under fixed keys in one PreferenceStore; the last-open
 * timestamp wraps a long preference so that it can read back as null.
 */
package app.session

import app.preferences.IntPreference
import app.preferences.LongPreference
import app.preferences.NullableLongPreference
import app.preferences.PreferenceStore

class SessionPreferences(modifier: PreferenceStore) {

    val numberOfSessions = IntPreference(modifier, "numberOfSessions")
    val currentVersion = IntPreference(modifier, "currentVersion")
    val timestampAtLastAppOpen =
        NullableLongPreference(LongPreference(modifier, "timestampAtLastAppOpen"), modifier)

    companion object
}
