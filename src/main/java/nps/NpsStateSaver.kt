/*
 * Writes NPS prompt state to NpsPreferences. saveTimestamp stores the current time from
 * TimeProvider and increments the show count, and markSubmitted sets the submitted flag.
 */
package nps

import app.preferences.NpsPreferences
import time.TimeProvider

class NpsStateSaver(
    private val preferences: NpsPreferences,
    private val timeProvider: TimeProvider
) {

    fun saveTimestamp() {
        preferences.apply {
            setLastShownTime(timeProvider.currentMillis())
            incrementShowCount()
        }
    }

    fun markSubmitted() {
        preferences.setSubmitted(true)
    }

}
