/*
 * Records session data in AppPreferences each time a session starts, and stores the rating the
 * user gave. onSessionStarted writes the last session time, increments the count, stores the build
 * number through setSessionCount, and then calls requestRatingIfNeeded.
 */
package rating

import app.preferences.AppPreferences
import rate.app.RatingThreshold
import time.TimeProvider
import app.version.BuildNumberProvider

class RateAppTrigger(
    private val rateAppPreferences: AppPreferences,
    private val numberOfSessionsProvider: BuildNumberProvider,
    private val goodRatingEvaluator: RatingThreshold,
    private val timeProvider: TimeProvider,
) {
    private fun requestRatingIfNeeded() {
        // If the saved rating does not reach the threshold, the rating request is cleared.
        if (!isGoodRating()) {
            rateAppPreferences.clearRatingRequest()
        }
    }

    private fun isGoodRating(): Boolean =
        goodRatingEvaluator.isThresholdReached(rateAppPreferences.getRating())

    fun onSessionStarted() {
        rateAppPreferences.apply {
            setLastSessionTime(timeProvider.currentMillis())
            incrementSessionCount()
            setSessionCount(numberOfSessionsProvider.getBuildNumber())
            requestRatingIfNeeded()
        }
    }

    fun saveRating(rating: Int) {
        rateAppPreferences.setRating(rating)
    }
}
