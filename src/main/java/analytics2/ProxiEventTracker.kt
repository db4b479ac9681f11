package analytics2

import cloud.priravo.e_2

class ProxiEventTracker(
    private val proxiCloudSdk: e_2,
    private val converter: JsonConverter,
) : EventTracker<ProxiEvent> {

    /**
     * Parameters go out as one converted string rather than as a map or a Bundle.
     */
    override fun track(event: ProxiEvent) {
        proxiCloudSdk.k(event.name, converter.toJson2(event.parameters))
    }

}
