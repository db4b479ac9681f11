/*
 * Uploads product photos as a WorkManager job: createRequest serialises
 * UploadProductPhotosInitData through UploadInitDataMapper and requires a network, and doWork
 * injects PhotoUploadTask, reads the same data back and returns whatever Result performUpload
 * produces.
 */
package org.fenvanix.screens.addproductphotos.uploadphotos

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.extensions.getApplicationComponent
import productphotos.PhotoUploadTask
import productphotos.UploadInitDataMapper
import productphotos.UploadProductPhotosInitData
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class UploadProductPhotosWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : Worker(appContext, workerParams) {

    @Inject
    lateinit var productPhotosSender: PhotoUploadTask

    override fun doWork(): Result {
        // Injection must come before productPhotosSender is used, because the lateinit field is
        // unset until now.
        applicationContext.getApplicationComponent().inject(this)
        val initData = UploadInitDataMapper.fromInputData(inputData)
        // The attempt count goes with the data. A retry Result reschedules the job with the
        // backoff set in createRequest.
        return productPhotosSender.performUpload(
            runAttemptCount = runAttemptCount,
            initData = initData
        )
    }

    companion object {
        /**
         * The CONNECTED constraint holds the job until some network is available. Retries wait
         * exponentially longer, starting at 30 seconds.
         */
        fun createRequest(
            initData: UploadProductPhotosInitData,
        ): OneTimeWorkRequest = OneTimeWorkRequest.Builder(
            UploadProductPhotosWorker::class.java
        )
            .setInputData(UploadInitDataMapper.toInputData(initData))
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS)
            .build()
    }
}
