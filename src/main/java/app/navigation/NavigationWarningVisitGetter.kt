/*
 * Read side of the stored last-visit timestamp used by the warning policy.
 */
package app.navigation

interface NavigationWarningVisitGetter {
    fun getLastVisit(): Long
}
