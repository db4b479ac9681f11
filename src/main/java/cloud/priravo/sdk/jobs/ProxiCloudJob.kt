/*
 * Base class for the jobs. doWork runs the subclass's handleWork and turns any thrown Throwable,
 * cancellation included, into a failure result that carries ErrorData.
 */
package cloud.priravo.sdk.jobs

import errors.ErrorData
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

abstract class ProxiCloudJob(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

  override suspend fun doWork(): Result {
    return try {
      handleWork()
    } catch (t: Throwable) {
      Result.failure(ErrorData.fromThrowable(t))
    }
  }

  abstract suspend fun handleWork(): Result

}
