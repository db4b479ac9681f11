/*
 * Turns a map from photo step to cropped file into upload data: a step with a null file becomes a
 * Skip, any other an Upload with the step's upload URL and the file path.
 */
package photocapture

import java.io.File
import org.fenvanix.screens.productcategoryselection.PhotoStep
import productphotos.PhotoToSubmit
import productphotos.UploadProductPhotosInitData

class PhotoSubmissionBuilder {

    fun buildSubmission(
        croppedAndSkippedPhotosMap: Map<PhotoStep, File?>,
        submitUrl: String,
        barcode: String?
    ): UploadProductPhotosInitData {
        // Submissions come out in the map's iteration order.
        val photosToSubmit = croppedAndSkippedPhotosMap.map { entry ->
            when {
                // The later requireNotNull cannot fail, since null values are caught here first.
                entry.value == null -> PhotoToSubmit.Skip(entry.key.submitStepField)
                else -> PhotoToSubmit.Upload(entry.key.submitStepField, entry.key.imageUploadUrl, requireNotNull(entry.value).path)
            }
        }
        return UploadProductPhotosInitData(photosToSubmit, submitUrl, barcode)
    }
}
