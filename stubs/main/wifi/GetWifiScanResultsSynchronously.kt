// Part of the stand-in for the embedded location SDK: the Wi-Fi networks of the last scan.
package wifi

import android.app.Application
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager

class GetWifiScanResultsSynchronously(private val application: Application) {

    fun execute(): List<ScanResult> = application.getSystemService(WifiManager::class.java).scanResults.orEmpty()
}
