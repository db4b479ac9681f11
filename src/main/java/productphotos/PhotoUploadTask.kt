/*
 * Runs one WorkManager attempt at uploading product photos and turns the outcome into a Result:
 * retry on any exception, success otherwise.
 */
package productphotos

import androidx.work.ListenableWorker.Result
import app.crashlytics.ExceptionLogger

class PhotoUploadTask(
    private val productPhotosUploader: ProductPhotosUploader,
    private val exceptionLogger: ExceptionLogger,
    private val uploadProductPhotosInitDataFilesRemover: UploadedFilesRemover
) {
    fun performUpload(runAttemptCount: Int, initData: UploadProductPhotosInitData): Result {
        // Attempts 0 to 5 upload; from 6 the files are removed and the work fails.
        if (runAttemptCount > 5) {
            uploadProductPhotosInitDataFilesRemover.deleteUploadedFiles(initData)
            return Result.failure()
        }

        try {
            productPhotosUploader.uploadPhotos(initData)
        } catch (e: Exception) {
            exceptionLogger.log(ProductPhotoUploadException(e))
            return Result.retry()
        }

        // Files stay until success so that retries can read them again.
        uploadProductPhotosInitDataFilesRemover.deleteUploadedFiles(initData)
        return Result.success()
    }
}
