/*
 * Decides whether a navigation warning should be shown by checking a given timestamp against the
 * current time and the last visit stored by the getter.
 */
package app.navigation

import time.TimeProvider

class NavigationWarningPolicy(
    private val navigationWarningVisitGetter: NavigationWarningVisitGetter,
    private val timeProvider: TimeProvider,
) {

    /**
     * Both conditions must hold; for example, with a stored visit of 100 a timestamp of 150
     * qualifies, provided it is no more than a week old.
     */
    fun shouldShowWarning(lastVisit: Long): Boolean {
        val lastVisitFromPreferences: Long = navigationWarningVisitGetter.getLastVisit()
        return isWarningTimeValid(lastVisit) &&
            isNavigationInfoNewerThanLastVisit(lastVisitFromPreferences, lastVisit)
    }

    /**
     * The comparison is inclusive. A timestamp in the future gives a negative difference and
     * always passes.
     */
    private fun isWarningTimeValid(lastVisit: Long) =
        timeProvider.currentMillis() - lastVisit <= weekInMillis

    /**
     * This is a strict comparison, so a timestamp equal to the stored visit does not show the
     * warning.
     */
    private fun isNavigationInfoNewerThanLastVisit(lastVisitFromPreferences: Long, lastVisit: Long): Boolean =
        lastVisitFromPreferences < lastVisit

    companion object {
        private const val millisInSecond = 1000L
        private const val secondsInMinute = 60L
        private const val minutesInHour = 60L
        private const val hoursInDay = 24L
        private const val daysInWeek = 7L

        /**
         * 1000 × 60 × 60 × 24 × 7 = 604,800,000 milliseconds.
         */
        private const val weekInMillis =
            millisInSecond * secondsInMinute * minutesInHour * hoursInDay * daysInWeek
    }
}
