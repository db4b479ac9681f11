// Part of the stand-in for the embedded location SDK: puts a reported event in its queue and in its
// logger database, and has the queue sent.
package reporting

import android.app.Application
import cloud.priravo.sdk.analytics.SendAnalyticsJob
import cloud.priravo.sdk.loggerdatabase.LoggerDatabase
import cloud.priravo.sdk.scanner.ScanEvent
import org.json.JSONObject
import scheduling.ProxiCloudJobScheduler
import shared.PcShared

class EventReporter(
    private val application: Application,
    private val pcShared: PcShared,
    private val scheduler: ProxiCloudJobScheduler,
) {

    fun reportEvent(event: ScanEvent) {
        pcShared.queueEvent(JSONObject().put("type", if (event.isCustom) "custom" else "scan")
            .put("proximityUuid", event.beaconId.proximityUuid).put("id", event.beaconId.id)
            .put("timestamp", event.timestamp).put("hardwareAddress", event.hardwareAddress)
            .put("rssi", event.rssi).put("txPower", event.txPower).put("session", event.session)
            .put("message", event.message))
        LoggerDatabase.getDatabase(application).tertiaryDao.insert(event.timestamp, event.beaconId.id, event.message)
        SendAnalyticsJob.schedule(scheduler)
    }
}
