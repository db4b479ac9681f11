/*
 * Converts UploadProductPhotosInitData to and from WorkManager Data, which holds only flat values,
 * by flattening the photo list into string arrays. toInputData splits photos into Upload and Skip
 * groups, writes three parallel arrays for uploads plus one for skipped fields, and fromInputData
 * rebuilds the list from them. A round trip does not keep the original order: uploads come back
 * first, then skips.
 */
package productphotos

import androidx.work.Data
import app.extensions.getRequiredString
import app.extensions.getRequiredStringArray

object UploadInitDataMapper {
    private const val SUBMIT_URL_KEY = "submit_url"
    private const val SUBMIT_STEP_FIELDS_KEY = "submit_step_fields"
    private const val IMAGE_UPLOAD_URLS_KEY = "images_upload_urls"
    private const val FILES_PATHS_KEY = "files_paths"
    private const val SKIPPED_FIELDS_KEY = "submit_skip_step_fields"
    private const val CATEGORY_UUID_KEY = "category_uuid"

    /**
     * Each group keeps its relative order, which keeps the three upload arrays aligned.
     */
    private fun splitPhotos(photos: List<PhotoToSubmit>) =
        photos.filterIsInstance(PhotoToSubmit.Upload::class.java) to
            photos.filterIsInstance(PhotoToSubmit.Skip::class.java)

    fun toInputData(initData: UploadProductPhotosInitData): Data {
        val builder = Data.Builder()
            .putString(SUBMIT_URL_KEY, initData.submitUrl)
        val (upload, skip) = splitPhotos(initData.photosToSubmit)

        return builder
            .putStringArray(SUBMIT_STEP_FIELDS_KEY, upload.map { it.fieldName }.toTypedArray())
            .putStringArray(IMAGE_UPLOAD_URLS_KEY, upload.map { it.uploadUrl }.toTypedArray())
            .putStringArray(FILES_PATHS_KEY, upload.map { it.filePath }.toTypedArray())
            .putStringArray(SKIPPED_FIELDS_KEY, skip.map { it.stepField }.toTypedArray())
            .putString(CATEGORY_UUID_KEY, initData.categoryUuid)
            .build()
    }

    fun fromInputData(inputData: Data): UploadProductPhotosInitData {
        val submitUrl = inputData.getRequiredString(SUBMIT_URL_KEY)
        val fieldsPhotosToUpload = inputData.getRequiredStringArray(SUBMIT_STEP_FIELDS_KEY)
        val urls = inputData.getRequiredStringArray(IMAGE_UPLOAD_URLS_KEY)
        val filePaths = inputData.getRequiredStringArray(FILES_PATHS_KEY)
        val fieldsPhotosToStore = inputData.getRequiredStringArray(SKIPPED_FIELDS_KEY)

        return UploadProductPhotosInitData(
            photosToSubmit = ArrayList<PhotoToSubmit>(fieldsPhotosToUpload.size + fieldsPhotosToStore.size).apply {
                // Index i of fields, urls and paths describes one upload, e.g. fields [a,b], urls
                // [u1,u2], paths [p1,p2] give Upload(a,u1,p1) and Upload(b,u2,p2).
                fieldsPhotosToUpload.forEachIndexed { index, field ->
                    add(PhotoToSubmit.Upload(field, urls[index], filePaths[index]))
                }
                fieldsPhotosToStore.forEach { add(PhotoToSubmit.Skip(it)) }
            },
            submitUrl = submitUrl,
            categoryUuid = inputData.getString(CATEGORY_UUID_KEY)
        )
    }
}
