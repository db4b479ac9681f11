// Part of the stand-in for the embedded location SDK: the networks around are one more event.
package wifi

import android.net.wifi.ScanResult
import org.json.JSONArray
import org.json.JSONObject
import shared.PcShared

class HandleWifiScanResults(private val pcShared: PcShared) {

    fun execute(scanResults: List<ScanResult>) {
        pcShared.queueEvent(JSONObject().put("type", "wifi").put("networks",
            JSONArray(scanResults.map { JSONObject().put("bssid", it.BSSID).put("level", it.level) })))
    }
}
