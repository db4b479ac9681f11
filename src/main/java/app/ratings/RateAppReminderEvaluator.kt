/*
 * Decides whether to show a rate-app reminder. The install time must be known, a rating must be
 * pending, the days evaluator must accept a 14-day interval, and the interaction evaluator must
 * accept the install time.
 */
package app.ratings

import rate.app.RateAppStateProvider
import app.days.DaysSinceEvaluator
import interaction.InteractionEvaluator

class RateAppReminderEvaluator(
    private val rateAppStateProvider: RateAppStateProvider,
    private val daysSinceEvaluator: DaysSinceEvaluator,
    private val interactionEvaluator: InteractionEvaluator
) {
    /**
     * Checks short-circuit in order, and a null install time yields false through the equality
     * with true.
     */
    fun shouldShowReminder(): Boolean = rateAppStateProvider.getInstallTime()?.let { installTime ->
        isRatingEligible() &&
        isDaysSinceReminderMet(installTime) &&
        hasEnoughInteractions(installTime)
    } == true

    private fun isRatingEligible(): Boolean = rateAppStateProvider.isRatingPending()

    private fun isDaysSinceReminderMet(installTime: Long): Boolean =
        daysSinceEvaluator.isAtLeastDays(installTime, EVALUATION_INTERVAL_DAYS)

    private fun hasEnoughInteractions(installTime: Long): Boolean =
        interactionEvaluator.evaluate(installTime)

    companion object {
        private const val EVALUATION_INTERVAL_DAYS = 14
    }
}
