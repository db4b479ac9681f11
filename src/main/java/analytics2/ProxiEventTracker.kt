/*
 * Logs ProxiEvent instances as custom events through the SDK, passing their parameters as a JSON
 * string.
 */
package analytics2

import cloud.priravo.ProxiSdk

class ProxiEventTracker(
    private val proxiCloudSdk: ProxiSdk,
    private val converter: JsonConverter,
) : EventTracker<ProxiEvent> {

    override fun track(event: ProxiEvent) {
        proxiCloudSdk.logCustomEvent(event.name, converter.toJson2(event.parameters))
    }

}
