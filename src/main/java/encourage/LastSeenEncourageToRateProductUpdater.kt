/*
 * Stores when and in which session the rate-a-product prompt was last seen, as two preferences in
 * the given store. update() writes the current time in millis from timeProvider. save() writes
 * sessionsProvider.getBuildNumber(). Each writes only its own value, so a caller that wants both
 * records must call both.
 */
package encourage

import app.preferences.IntPreference
import app.preferences.LongPreference
import app.preferences.PreferenceStore
import app.version.BuildNumberProvider
import time.TimeProvider

/**
 * Records when, and in which session, the encourage-to-rate-a-product dialog was last seen.
 */
class LastSeenEncourageToRateProductUpdater(
    modifier: PreferenceStore,
    private val timeProvider: TimeProvider,
    private val sessionsProvider: BuildNumberProvider
) {
    /**
     * These keys name the stored values, so changing a key loses what was saved under the old one.
     */
    private val lastSeenTime = LongPreference(modifier, "encourageToRateProductLastSeenTime")
    private val lastSeenSession = IntPreference(modifier, "encourageToRateProductLastSeenSession")

    fun update() {
        lastSeenTime.set(timeProvider.currentMillis())
    }

    fun save() {
        lastSeenSession.set(sessionsProvider.getBuildNumber())
    }
}
