/*
 * Reports a product to the server's history API as background work. enqueue packs the product code
 * and source value into input data and queues a network-constrained one-time request under a
 * unique name. When it runs, the worker, injected in init, reads those keys and calls the API,
 * mapping completion to success and errors to one retry before logging and failing.
 */
package org.fenvanix.history

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.crashlytics.ExceptionLogger
import app.extensions.applicationComponent
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.fenvanix.api.model.AddProductToHistoryRequest
import app.producthistory.ProductHistoryApi
import app.producthistory.ProductHistoryException

class SendInfoToServerAboutProductHistoryWorker(appContext: Context, workerParams: WorkerParameters) :
  RxWorker(appContext, workerParams) {

  @Inject lateinit var exceptionLogger: ExceptionLogger
  @Inject lateinit var addProductToHistoryRepository: ProductHistoryApi

  init {
    applicationComponent.inject(this)
  }

  override fun createWork(): Single<Result> {
    // enqueue always sets both keys; a missing one throws here, outside the Single, so
    // onErrorReturn never sees it.
    val source = requireNotNull(inputData.getString("SOURCE"))
    val productCode = requireNotNull(inputData.getString("PRODUCT_CODE"))

    return addProductToHistoryRepository
      .sendProductToHistory(
        productCode,
        AddProductToHistoryRequest(source)
      )
      .toSingleDefault(Result.success())
      .onErrorReturn { handleError(source, productCode, it) }
  }

  private fun handleError(
    source: String,
    productCode: String,
    throwable: Throwable
  ): Result {
    // runAttemptCount is 0 on the first run, so that error retries; on the second run it is 1, the
    // error is logged and the work fails, giving at most two attempts.
    return if (runAttemptCount < 1) {
      Result.retry()
    } else {
      exceptionLogger.log(ProductHistoryException(throwable, "$source$productCode"))
      Result.failure()
    }
  }

  companion object {

    fun enqueue(workManager: WorkManager, productCode: String, source: ProductHistorySource) {
      val inputData =
        Data.Builder()
          .putString("SOURCE", source.value)
          .putString("PRODUCT_CODE", productCode)
          .build()

      val historyWorkRequest =
        OneTimeWorkRequest.Builder(SendInfoToServerAboutProductHistoryWorker::class.java)
          .apply {
            setConstraints(
              Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            )
            setInputData(inputData)
            // Linear backoff: the single retry waits about one minute after the failed run.
            setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.MINUTES)
          }
          .build()

      // The name uses the data object's toString, not value: code 123 with Scan gives "123Scan".
      // APPEND_OR_REPLACE chains behind pending work of that name, or starts fresh if that work
      // failed or was cancelled.
      workManager.enqueueUniqueWork(
        "$productCode$source",
        ExistingWorkPolicy.APPEND_OR_REPLACE,
        historyWorkRequest
      )
    }
  }
}
