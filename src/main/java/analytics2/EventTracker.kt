/*
 * Sends events of one AnalyticsEvent subtype to a single analytics backend.
 */
package analytics2

interface EventTracker<T : AnalyticsEvent> {
    fun track(event: T)
}
