/*
 * Marker for the events that ProxiEventTracker accepts; it adds no members.
 */
package analytics2

interface ProxiEvent : AnalyticsEvent
