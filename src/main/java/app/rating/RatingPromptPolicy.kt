/*
 * Decides whether to show the rating prompt from the last-seen time and session stored by the
 * encourage state provider, the current time, and the build number.
 */
package app.rating

import app.common.ConstantsHolder
import app.rating.encourage.RateProductEncourageStateProvider
import app.version.BuildNumberProvider
import time.TimeProvider

class RatingPromptPolicy(
    private val productRatingPropertiesProvider: ConstantsHolder,
    private val rateProductEncourageStateProvider: RateProductEncourageStateProvider,
    private val timeProvider: TimeProvider,
    private val sessionsProvider: BuildNumberProvider
) {
    /**
     * Shows the prompt when it was never seen, or when both enough days and enough sessions have
     * passed since it was.
     */
    fun shouldShowPrompt(): Boolean {
        val lastSeenTime = rateProductEncourageStateProvider.getLastSeenTime() ?: return true
        // Example: build number 10 with last seen session 8 gives 2, below the 3 required, so the
        // prompt stays hidden even after 7 days.
        val sessionsSinceLastSeen = sessionsProvider.getBuildNumber() - rateProductEncourageStateProvider.getLastSeenSession()
        return timeProvider.currentMillis() - lastSeenTime >= MIN_DAYS_SINCE_LAST_SEEN * DAY_MILLIS
                && sessionsSinceLastSeen >= MIN_SESSIONS_SINCE_LAST_SEEN
    }

    companion object {
        private const val MIN_DAYS_SINCE_LAST_SEEN = 7
        private const val MIN_SESSIONS_SINCE_LAST_SEEN = 3
        /**
         * The Long literal keeps the 7-day product, 604,800,000 ms, in Long arithmetic.
         */
        private const val DAY_MILLIS = 24 * 60 * 60 * 1000L
    }
}
