/*
 * Background job that loads the layout and then sends it through the shared state, reporting
 * success. Callers enqueue it by passing this class to the scheduler through the companion's
 * schedule; any exception becomes failure in ProxiCloudJob.doWork.
 */
package cloud.priravo.sdk.analytics

import scheduling.ProxiCloudJobScheduler
import lifecycle.GetLifecycle
import state.GetLocationEnum
import shared.PcShared
import androidx.work.WorkerParameters
import android.app.Application
import cloud.priravo.sdk.jobs.ProxiCloudJob

class LoadLayoutJob internal constructor(
  private val application: Application,
  workerParams: WorkerParameters,
  private val pcShared: PcShared,
  private val getLocationEnum: GetLocationEnum,
  private val getLifecycle: GetLifecycle
): ProxiCloudJob(application, workerParams) {

  override suspend fun handleWork(): Result {
    // The load and the send run in sequence within one coroutine, so loading finishes before
    // sending starts.
    pcShared.loadLayout()
    pcShared.sendLayout()
    return Result.success()
  }

  companion object {

    fun schedule(proxiCloudJobScheduler: ProxiCloudJobScheduler) {
      proxiCloudJobScheduler.schedule(LoadLayoutJob::class)
    }

  }

}
