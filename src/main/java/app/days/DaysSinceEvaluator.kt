/*
 * Tells whether at least the given days, counted as 24-hour millisecond spans, have passed since a
 * timestamp.
 */
package app.days

import time.TimeProvider

class DaysSinceEvaluator(private val timeProvider: TimeProvider) {

    fun isAtLeastDays(timestamp: Long, days: Int) =
        timeProvider.currentMillis() - timestamp >= days * DAY_MILLIS

    companion object {
        private const val DAY_MILLIS = 24 * 60 * 60 * 1000L
    }
}
