/*
 * Background job that asks the shared state to send analytics and reports success. Exceptions turn
 * into failure in ProxiCloudJob.doWork, and the companion's schedule enqueues the job by class.
 */
package cloud.priravo.sdk.analytics

import scheduling.ProxiCloudJobScheduler
import shared.PcShared
import android.app.Application
import androidx.work.WorkerParameters
import cloud.priravo.sdk.jobs.ProxiCloudJob

class SendAnalyticsJob(
  private val application: Application,
  workerParams: WorkerParameters,
  private val pcShared: PcShared
) : ProxiCloudJob(application, workerParams) {

  override suspend fun handleWork(): Result {
    pcShared.sendAnalytics()
    return Result.success()
  }

  companion object {

    fun schedule(proxiCloudJobScheduler: ProxiCloudJobScheduler) {
      proxiCloudJobScheduler.schedule(SendAnalyticsJob::class)
    }
  }
}
