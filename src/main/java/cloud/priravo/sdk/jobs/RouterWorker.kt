/*
 * Worker that forwards each run to a delegate chosen from its input data. WORKER_ID selects a
 * factory in WorkerRegistry, and that factory builds the worker named by WORKER_CLASS_NAME. The
 * delegate is built once, at construction. startWork and onStopped pass through to it, or
 * startWork fails at once when no delegate exists.
 */
package cloud.priravo.sdk.jobs

import scheduling.DelegateWorkerFactory
import scheduling.WorkerRegistry
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import errors.ErrorData
import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Kept from shrinking because WorkManager creates this worker by its class name.
 */
@Keep
class RouterWorker(
  appContext: Context,
  parameters: WorkerParameters
) : ListenableWorker(appContext, parameters) {

  /**
   * A missing class name becomes an empty string, while a missing id stays null.
   */
  private val workerClassName = parameters.inputData.getString(WORKER_CLASS_NAME) ?: ""
  private val workerId = parameters.inputData.getString(WORKER_ID)


  private val delegateWorkerFactory: DelegateWorkerFactory? = WorkerRegistry.factories()[workerId]
  /**
   * Null when no factory matches the id or the factory returns null, which routes startWork to the
   * failure branch.
   */
  private val delegateWorker = delegateWorkerFactory?.create(appContext, workerClassName, parameters)

  override fun onStopped() {
    super.onStopped()
    delegateWorker?.onStopped()
  }

  override fun startWork(): ListenableFuture<Result> {
    if (delegateWorker != null) {
      return delegateWorker.startWork()
    } else {
      val errorMessage = "No delegateWorker available for $workerId with workerClassName of $workerClassName. Is the RouterWorker.workerFactories populated correctly?"
      Log.w("RouterWorker", errorMessage)
      // Returns an already completed future, so WorkManager records failure without waiting or
      // retrying.
      return Futures.immediateFuture(Result.failure(ErrorData.fromMessage(errorMessage)))
    }
  }

  companion object {
    const val WORKER_CLASS_NAME = "WORKER_CLASS_NAME"
    const val WORKER_ID = "WORKER_ID"
  }
}
