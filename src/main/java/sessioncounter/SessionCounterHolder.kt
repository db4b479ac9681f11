/*
 * Holds the integer preference under key_scanner_sessions_counter, which SessionCounter reads and
 * writes.
 */
package sessioncounter

import app.preferences.IntPreference
import app.preferences.PreferenceStore2

class SessionCounterHolder(preferences: PreferenceStore2) {
    val counter = IntPreference(preferences, "key_scanner_sessions_counter")

    companion object
}
