// Part of the stand-in for the embedded location SDK: carries out what its job services are asked.
package core

import android.app.Application
import cloud.priravo.analytics.model.ActionConversion
import cloud.priravo.sdk.analytics.LoadLayoutJob
import cloud.priravo.sdk.analytics.SendAnalyticsJob
import cloud.priravo.sdk.loggerdatabase.LoggerDatabase
import cloud.priravo.sdk.targetgroup.jobs.ReportTargetGroupEventsJob
import cloud.priravo.sdk.wifi.jobs.ScanWifiJob
import lifecycle.GetLifecycle
import location.LocationController
import org.json.JSONObject
import scheduling.ProxiCloudJobScheduler
import shared.PcShared

class SdkController(
    private val application: Application,
    private val pcShared: PcShared,
    private val locationController: LocationController,
    private val scheduler: ProxiCloudJobScheduler,
) {

    init {
        applyLogging()
    }

    fun enableScanner() = pcShared.setEnabled()

    /** The scanner looks at the Wi-Fi networks around; location updates are started beside it. */
    fun startScanner() {
        pcShared.isScanning = true
        scheduler.schedule(ScanWifiJob::class)
    }

    fun stopScanner() {
        pcShared.isScanning = false
        locationController.stopLocationUpdates()
    }

    /** After a reboot: scanning, with its location updates, goes on where it was on. */
    fun start() {
        if (!pcShared.isScanning) return
        startScanner()
        locationController.startLocationUpdates()
    }

    fun onHostApplicationInForeground() = onLifecycle(GetLifecycle.LifecycleState.FOREGROUND)

    fun onHostApplicationInBackground() = onLifecycle(GetLifecycle.LifecycleState.BACKGROUND)

    private fun onLifecycle(state: GetLifecycle.LifecycleState) {
        pcShared.lifecycleState = state.id
        scheduler.schedule(ReportTargetGroupEventsJob::class)
    }

    fun notifyConversion(conversion: ActionConversion) {
        pcShared.queueEvent(JSONObject().put("type", "conversion")
            .put("actionInstanceUuid", conversion.actionInstanceUuid).put("value", conversion.value))
        SendAnalyticsJob.schedule(scheduler)
    }

    fun setLoggingEnabled(loggingEnabled: Boolean) {
        pcShared.isLoggingEnabled = loggingEnabled
        applyLogging()
    }

    private fun applyLogging() {
        Logger.log.database = if (pcShared.isLoggingEnabled) LoggerDatabase.getDatabase(application) else null
    }

    fun updateSettings() = LoadLayoutJob.schedule(scheduler)

    fun uploadAnalytics() = SendAnalyticsJob.schedule(scheduler)
}
