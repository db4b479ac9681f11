package app.preferences

/**
 * State of the rate-app prompt: when the rate dialog was last shown, the session it was shown in,
 * and the rating given there. The rate state reads the rating as its count (0 = none), and the
 * time of the last showing as the time the prompt evaluators count days from.
 */
class AppPreferences(private val modifier: PreferenceStore) {

    private val lastSessionTime = LongPreference(modifier, LAST_SESSION_TIME)
    private val sessionCount = IntPreference(modifier, SESSION_COUNT)
    private val rating = IntPreference(modifier, RATING)

    fun wasRateDialogShown(): Boolean = lastSessionTime.get() != null

    fun getInstallTime(): Long? = lastSessionTime.get()

    fun setLastSessionTime(time: Long) {
        lastSessionTime.set(time)
    }

    fun getSessionCount(): Int = rating[0]

    fun incrementSessionCount() {
        sessionCount.set(sessionCount[0] + 1)
    }

    fun setSessionCount(session: Int) {
        sessionCount.set(session)
    }

    fun getRating(): Int = rating[0]

    fun setRating(value: Int) {
        rating.set(value)
    }

    fun clearRatingRequest() {
        modifier.preferences.edit().remove(RATING).apply()
    }

    private companion object {
        const val LAST_SESSION_TIME = "rateAppLastSessionTime"
        const val SESSION_COUNT = "rateAppSessionCount"
        const val RATING = "rateAppRating"
    }
}
