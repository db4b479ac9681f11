/*
 * Records in the NPS preferences that the survey was submitted.
 */
package nps

import app.preferences.NpsPreferences

class NpsSentStateRepository(private val preferences: NpsPreferences) {

    fun markSent() {
        preferences.setSubmitted(true)
    }
}
