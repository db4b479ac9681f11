/*
 * Forwards SimpleEvent instances to the CleverTap SDK, with their parameters turned into a map by
 * ParameterMapper.
 */
package analytics2

import com.clevertap.android.sdk.CleverTapAPI

class CleverTapEventTracker(
    private val tracker: CleverTapAPI,
    private val converter: ParameterMapper,
) : EventTracker<SimpleEvent> {

    override fun track(event: SimpleEvent) {
        tracker.pushEvent(event.name, converter.toMap(event.parameters))
    }
}
