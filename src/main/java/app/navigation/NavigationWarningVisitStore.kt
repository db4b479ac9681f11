/*
 * Stores and reads the warning's last-visit time as epoch milliseconds from the time provider.
 */
package app.navigation

import time.TimeProvider

class NavigationWarningVisitStore(
    private val fields: NavigationWarningFields,
    private val timeProvider: TimeProvider,
) : NavigationWarningVisitGetter, NavigationWarningVisitSetter {

    /**
     * Returns 0 when no visit has been stored, so any positive timestamp counts as newer.
     */
    override fun getLastVisit(): Long = fields.lastVisit.get(0L)

    override fun markVisited() {
        fields.lastVisit.set(timeProvider.currentMillis())
    }
}
