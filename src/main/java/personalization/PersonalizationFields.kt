/*
 * Declares three persisted personalization values, each bound to its own preference key. Two are
 * flags, one for started and one for finished. The third is the session number at which
 * personalization was last started.
 */
package personalization

import app.preferences.PreferenceStore2
import app.preferences.BooleanPreference
import app.preferences.IntPreference

class PersonalizationFields(modifier: PreferenceStore2) {

    companion object

    val personalizationStarted: BooleanPreference = BooleanPreference(modifier, "personalizationStarted")
    val personalizationFinished: BooleanPreference = BooleanPreference(modifier, "personalizationFinished")
    val lastPersonalizationStartedSessionNumber: IntPreference = IntPreference(modifier, "lastPersonalizationStartedSessionNumber")
}
