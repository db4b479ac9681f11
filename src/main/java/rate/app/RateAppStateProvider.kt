/*
 * Read-only view of rate dialog state, session count and install time.
 */
package rate.app

interface RateAppStateProvider {
    fun isRateDialogShown(): Boolean
    fun isRatingPending(): Boolean
    fun getSessionCount(): Int?
    fun getInstallTime(): Long?
}
