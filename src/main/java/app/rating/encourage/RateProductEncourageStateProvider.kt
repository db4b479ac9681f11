package app.rating.encourage

import app.preferences.IntPreference
import app.preferences.LongPreference
import app.preferences.PreferenceStore

/**
 * State of the encourage-to-rate-a-product dialog for RatingPromptPolicy: when, and in which session,
 * it was last seen (LastSeenEncourageToRateProductUpdater writes it).
 */
class RateProductEncourageStateProvider(modifier: PreferenceStore) {
    private val lastSeenTime = LongPreference(modifier, "encourageToRateProductLastSeenTime")
    private val lastSeenSession = IntPreference(modifier, "encourageToRateProductLastSeenSession")

    // Null until the dialog has been seen.
    fun getLastSeenTime(): Long? = lastSeenTime.get()

    fun getLastSeenSession(): Int = lastSeenSession[0]
}
