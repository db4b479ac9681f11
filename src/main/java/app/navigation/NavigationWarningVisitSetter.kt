/*
 * Write side that records a visit to the navigation warning.
 */
package app.navigation

interface NavigationWarningVisitSetter {
    fun markVisited()
}
