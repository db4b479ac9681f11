// Part of the stand-in for the embedded location SDK: makes the job that a RouterWorker runs.
package scheduling

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

fun interface DelegateWorkerFactory {
    /** Null for a class this factory doesn't make. */
    fun create(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker?
}
