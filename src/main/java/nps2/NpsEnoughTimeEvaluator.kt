/*
 * Lets the survey show if it has no recorded showing, or if DaysSinceEvaluator judges at least 14
 * days past.
 */
package nps2

import app.days.DaysSinceEvaluator

class NpsEnoughTimeEvaluator(
    private val daysSinceEvaluator: DaysSinceEvaluator,
    private val npsStateProvider: NpsStateProvider
) {
    fun isEnoughTimeSinceLastShown(): Boolean {
        val npsLastShownTimestamp = npsStateProvider.lastShownTimestamp
        // A null timestamp returns true without calling the evaluator.
        return npsLastShownTimestamp == null || daysSinceEvaluator.isAtLeastDays(
            npsLastShownTimestamp,
            DAYS_SINCE_LAST_SHOWN
        )
    }

    companion object {
        private const val DAYS_SINCE_LAST_SHOWN = 14
    }
}
