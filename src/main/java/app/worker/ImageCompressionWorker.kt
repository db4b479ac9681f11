/*
 * Compresses the photos marked for upload toward a fixed size and maps the outcome to a
 * WorkManager result: success, retry after a logged exception, or failure once attempts run out.
 */
package app.worker

import androidx.work.ListenableWorker
import app.crashlytics.ExceptionLogger
import utils.PhotoCompressor
import productphotos.PhotoToSubmit
import productphotos.UploadProductPhotosInitData

class ImageCompressionWorker(private val imageFileCompressor: PhotoCompressor,
                             private val exceptionLogger: ExceptionLogger
) {

    fun compressImages(runAttemptCount: Int, initData: UploadProductPhotosInitData): ListenableWorker.Result {
        // WorkManager counts attempts from 0, so attempts 0 through 3 compress; at 4 it fails
        // without trying.
        return if (runAttemptCount <= 3) {
            try {
                initData.photosToSubmit
                        .filterIsInstance<PhotoToSubmit.Upload>()
                        .forEach { imageFileCompressor.compressToSize(it, SIZE_TO_COMPRESS) }
                ListenableWorker.Result.success()
            } catch (e: Exception) {
                exceptionLogger.log(e)
                ListenableWorker.Result.retry()
            }
        } else {
            ListenableWorker.Result.failure()
        }
    }

    companion object {
        // 4 MB
        private const val SIZE_TO_COMPRESS = 4L * 1024 * 1024
    }
}
