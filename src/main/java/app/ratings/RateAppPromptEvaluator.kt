/*
 * Decides whether to show the rate-app prompt by chaining checks on the install time. The session
 * count must pass the rating threshold, the days evaluator must accept a 30-day interval, and the
 * interaction evaluator must accept the install time. Checks stop at the first false.
 */
package app.ratings

import rate.app.RateAppStateProvider
import rate.app.RatingThreshold
import app.days.DaysSinceEvaluator
import interaction.InteractionEvaluator

class RateAppPromptEvaluator(
    private val rateAppStateProvider: RateAppStateProvider,
    private val ratingEvaluator: RatingThreshold,
    private val daysSinceEvaluator: DaysSinceEvaluator,
    private val interactionEvaluator: InteractionEvaluator
) {
    /**
     * Comparing the nullable result with true turns a missing install time into false.
     */
    fun shouldShowRateApp(): Boolean = rateAppStateProvider.getInstallTime()?.let { installTime ->
        isRatingThresholdMet() &&
        isDaysSinceEvaluationMet(installTime) &&
        hasEnoughInteractions(installTime)
    } == true

    /**
     * A missing session count fails this check without asking the threshold.
     */
    private fun isRatingThresholdMet(): Boolean = rateAppStateProvider.getSessionCount()?.let {
        ratingEvaluator.isBelowThreshold(it)
    } == true

    private fun isDaysSinceEvaluationMet(installTime: Long): Boolean =
        daysSinceEvaluator.isAtLeastDays(installTime, EVALUATION_INTERVAL_DAYS)

    private fun hasEnoughInteractions(installTime: Long): Boolean =
        interactionEvaluator.evaluate(installTime)

    companion object {
        private const val EVALUATION_INTERVAL_DAYS = 30
    }
}
