/*
 * Background job that fetches Wi-Fi scan results with a blocking call and passes any non-empty
 * list to a handler.
 */
package cloud.priravo.sdk.wifi.jobs

import android.app.Application
import androidx.work.WorkerParameters
import cloud.priravo.sdk.jobs.ProxiCloudJob
import wifi.GetWifiScanResultsSynchronously
import wifi.HandleWifiScanResults

class ScanWifiJob(
    private val application: Application,
    workerParams: WorkerParameters,
    private val getWifiScanResultsSynchronously: GetWifiScanResultsSynchronously,
    private val handleWifiScanResults: HandleWifiScanResults
) : ProxiCloudJob(application, workerParams) {

    override suspend fun handleWork(): Result {
        return try {

            val scanResults = getWifiScanResultsSynchronously.execute()
            // An empty scan skips the handler yet still counts as success.
            if (scanResults.isNotEmpty()) {
                handleWifiScanResults.execute(scanResults)
            }

            Result.success()

        } catch (exception: Exception) {
            // Any exception from either step ends the work as failed, without requesting a retry.
            Result.failure()
        }
    }

}
