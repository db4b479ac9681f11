// Part of the stand-in for the embedded location SDK: runs its jobs through WorkManager, each as a
// RouterWorker that finds the job by its class name among the factories of WorkerRegistry.
package scheduling

import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import cloud.priravo.sdk.jobs.RouterWorker
import kotlin.reflect.KClass

class ProxiCloudJobScheduler(private val workManager: WorkManager) {

    fun schedule(job: KClass<out ListenableWorker>) {
        workManager.enqueue(OneTimeWorkRequestBuilder<RouterWorker>()
            .setInputData(workDataOf(RouterWorker.WORKER_CLASS_NAME to job.java.name, RouterWorker.WORKER_ID to WORKER_ID))
            .build())
    }

    companion object {
        const val WORKER_ID = "proxicloud"
    }
}
