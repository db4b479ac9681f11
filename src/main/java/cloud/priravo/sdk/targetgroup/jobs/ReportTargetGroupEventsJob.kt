/*
 * A worker job that reports target-group events together with the current context. It sends the
 * last known location as a GeoLocation filter, plus the ids of the current lifecycle state and
 * location state.
 */
package cloud.priravo.sdk.targetgroup.jobs

import geolocation.GetLocation

import lifecycle.GetLifecycle

import model.GeoLocation

import shared.PcShared

import state.GetLocationEnum

import util.fromLocation

import android.app.Application

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import cloud.priravo.sdk.jobs.ProxiCloudJob

class ReportTargetGroupEventsJob(
    private val application: Application,
    workerParams: WorkerParameters,
    private val pcShared: PcShared,
    private val getLocation: GetLocation,
    private val getLifecycle: GetLifecycle,
    private val getLocationEnum: GetLocationEnum
) : ProxiCloudJob(
    application,
    workerParams
) {
    override suspend fun handleWork(): ListenableWorker.Result {
        // A failed or empty location lookup yields null, so the report is still sent, with a null
        // filter, rather than skipped.
        val location = getLocation.getLastLocation().getOrNull()
        val eventFilter = location?.let { location -> GeoLocation.fromLocation(location) }

        val lifecycleEnum = getLifecycle.getLifecycleState().id
        val locationEnum = getLocationEnum.getLocationState().id

        pcShared
            .reportTargetGroupEvents(
                filter = eventFilter,
                lifecycleEnum = lifecycleEnum,
                locationEnum = locationEnum
            )

        // Success is returned whenever the report call returns normally, so WorkManager does not
        // retry this run.
        return ListenableWorker.Result.success()
    }
}
