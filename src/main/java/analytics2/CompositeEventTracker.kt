/*
 * Sends each event to every registered tracker whose event type the event is an instance of. An
 * event that matches no registered type is dropped.
 */
package analytics2

class CompositeEventTracker(
    vararg trackers: Pair<Class<out AnalyticsEvent>, EventTracker<out AnalyticsEvent>>
) : EventTracker<AnalyticsEvent> {

    private val trackersByType: MutableMap<Class<out AnalyticsEvent>, EventTracker<out AnalyticsEvent>> =
        mutableMapOf()

    /**
     * If a type is registered twice, only its last tracker is kept.
     */
    init {
        trackers.forEach { (eventType, tracker) ->
            trackersByType[eventType] = tracker
        }
    }

    override fun track(event: AnalyticsEvent) {
        // mutableMapOf keeps insertion order, so matching trackers run in the order they were
        // registered.
        trackersByType.forEach { (eventType, tracker) ->
            if (eventType.isInstance(event)) {
                // The event is an instance of the type the tracker was registered for.
                @Suppress("UNCHECKED_CAST")
                (tracker as EventTracker<AnalyticsEvent>).track(event)
            }
        }
    }
}
