// Part of the stand-in for the embedded location SDK: an entered or left geofence is an event.
package geofence

import cloud.priravo.sdk.analytics.SendAnalyticsJob
import com.google.android.gms.location.GeofencingEvent
import org.json.JSONArray
import org.json.JSONObject
import scheduling.ProxiCloudJobScheduler
import shared.PcShared

class HandleGeofenceTransition(private val pcShared: PcShared, private val scheduler: ProxiCloudJobScheduler) {

    fun handle(event: GeofencingEvent) {
        pcShared.queueEvent(JSONObject().put("type", "geofence").put("transition", event.geofenceTransition)
            .put("geofences", JSONArray(event.triggeringGeofences.orEmpty().map { it.requestId })))
        SendAnalyticsJob.schedule(scheduler)
    }
}
