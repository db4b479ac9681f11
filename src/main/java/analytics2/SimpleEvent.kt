/*
 * Marker for the events that CleverTapEventTracker accepts; it adds no members.
 */
package analytics2

interface SimpleEvent : AnalyticsEvent
