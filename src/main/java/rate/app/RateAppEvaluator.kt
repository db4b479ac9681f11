/*
 * Decides whether to show the rate dialog by combining a crash gate, a session threshold, stored
 * dialog state and two follow-up evaluators.
 */
package rate.app

import app.ratings.RateAppPromptEvaluator
import app.ratings.RateAppReminderEvaluator
import rate.sessions.RateSessionsEvaluator
import rating2.RatingGate

class RateAppEvaluator(
        private val crashEvaluator: RatingGate,
        private val rateAppSessionsEvaluator: RateSessionsEvaluator,
        private val rateAppStateProvider: RateAppStateProvider,
        private val rateAfterBadRatingEvaluator: RateAppPromptEvaluator,
        private val rateAfterDismissRatingEvaluator: RateAppReminderEvaluator
) {
    private fun shouldAskAfterBadRating() = rateAfterBadRatingEvaluator.shouldShowRateApp()

    private fun shouldAskAfterDismiss() = rateAfterDismissRatingEvaluator.shouldShowReminder()

    private fun hasEnoughSessions() = rateAppSessionsEvaluator.isSessionThresholdReached()

    private fun hasNoCrashes() = crashEvaluator.shouldShowRating()

    private fun isAppNotRated() = !rateAppStateProvider.isRateDialogShown()

    /**
     * The crash gate and the session threshold must both pass. After that, any one of these is
     * enough: the dialog was never shown, a prompt after a bad rating, or a reminder after
     * dismissal. && and || short-circuit, so later evaluators are not queried once the result is
     * settled.
     */
    fun shouldShowRateDialog(): Boolean =
            hasNoCrashes()
                    && hasEnoughSessions()
                    && (isAppNotRated() || shouldAskAfterBadRating() || shouldAskAfterDismiss())

}
