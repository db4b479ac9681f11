/*
 * Holds one upload job's photos, registration URL and optional category.
 */
package productphotos

data class UploadProductPhotosInitData(
    val photosToSubmit: List<PhotoToSubmit>,
    val submitUrl: String,
    val categoryUuid: String?
)
