/*
 * Marker for the events that FirebaseEventTracker accepts; it adds no members.
 */
package analytics2

interface FirebaseAnalyticsEvent : AnalyticsEvent
