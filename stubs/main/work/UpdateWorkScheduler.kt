// Part of the stand-in for the embedded location SDK: after an update of the app, it loads its layout anew.
package work

import androidx.work.WorkManager
import cloud.priravo.sdk.analytics.LoadLayoutJob
import scheduling.ProxiCloudJobScheduler

class UpdateWorkScheduler(private val workManager: WorkManager) {
    fun schedule() = LoadLayoutJob.schedule(ProxiCloudJobScheduler(workManager))
}
