/*
 * Runs image compression as a WorkManager job: createRequest packs UploadProductPhotosInitData
 * into the request's input data, and doWork injects the compressor, unpacks that data and returns
 * the Result the compressor gives for this attempt.
 */
package org.fenvanix.screens.addproductphotos.compressphotos

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.worker.ImageCompressionWorker
import app.extensions.getApplicationComponent
import productphotos.UploadInitDataMapper
import productphotos.UploadProductPhotosInitData
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CompressProductPhotosWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : Worker(appContext, workerParams) {

    @Inject
    lateinit var productPhotosCompressor: ImageCompressionWorker

    override fun doWork(): Result {
        // WorkManager builds the worker itself, so fields are injected here, before
        // productPhotosCompressor is first touched.
        applicationContext.getApplicationComponent().inject(this)
        val uploadInitData = UploadInitDataMapper.fromInputData(inputData)
        // runAttemptCount is 0 on the first run and rises by one for each retry.
        val currentAttempt = runAttemptCount
        return productPhotosCompressor.compressImages(currentAttempt, uploadInitData)
    }

    companion object {
        /**
         * No constraints are set, so compression may run offline. Retries back off exponentially
         * from 30 seconds, roughly 30 s, 60 s, then 120 s.
         */
        fun createRequest(
            initData: UploadProductPhotosInitData
        ): OneTimeWorkRequest = OneTimeWorkRequest.Builder(
            CompressProductPhotosWorker::class.java
        )
            .setInputData(UploadInitDataMapper.toInputData(initData))
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS)
            .build()
    }
}
