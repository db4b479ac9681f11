// Part of the stand-in for the embedded location SDK: its geofences follow the user. The target
// groups around a new location are asked of its server, which answers with the areas to watch.
package geolocation

import android.location.Location
import cloud.priravo.sdk.targetgroup.jobs.ReportTargetGroupEventsJob
import scheduling.ProxiCloudJobScheduler

class PCGeofenceManager(private val scheduler: ProxiCloudJobScheduler) {

    fun updateGeofences(@Suppress("UNUSED_PARAMETER") location: Location) {
        scheduler.schedule(ReportTargetGroupEventsJob::class)
    }
}
