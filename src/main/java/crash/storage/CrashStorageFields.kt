/*
 * Builds the two crash preferences: a session number as an int and a timestamp as a long. Both are
 * backed by the same PreferenceStore2 given to the constructor, and CrashStorage reads and writes
 * them.
 */
package crash.storage

import app.preferences.IntPreference
import app.preferences.LongPreference
import app.preferences.PreferenceKey
import app.preferences.PreferenceStore
import app.preferences.PreferenceStore2

class CrashStorageFields(modifier: PreferenceStore2) {

    val sessionPreference = SessionOfLastCrashPreference(modifier)
    val timestampPreference = LongPreference(PreferenceKey(modifier, "timestampOfLastCrash"), modifier)

    class SessionOfLastCrashPreference(modifier: PreferenceStore) : IntPreference(modifier, "sessionOfLastCrash")

    companion object
}
