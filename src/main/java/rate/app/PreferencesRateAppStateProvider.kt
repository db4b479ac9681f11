/*
 * Answers rate-app state questions from stored preferences, treating a non-positive session count
 * as no count.
 */
package rate.app

import app.preferences.AppPreferences

class PreferencesRateAppStateProvider(private val preferences: AppPreferences) : RateAppStateProvider {

    companion object;

    override fun isRateDialogShown(): Boolean = preferences.wasRateDialogShown()

    /**
     * Pending means the dialog was shown but no positive session count is stored.
     */
    override fun isRatingPending(): Boolean = isRateDialogShown() && getSessionCount() == null

    override fun getSessionCount(): Int? {
        val sessionCount = preferences.getSessionCount()
        // E.g. a stored 0 or -1 gives null; 3 gives 3.
        return if (sessionCount <= 0) null else sessionCount
    }

    override fun getInstallTime(): Long? = preferences.getInstallTime()
}
