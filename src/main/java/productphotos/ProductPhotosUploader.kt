/*
 * Uploads each Upload photo in turn and keys its returned UUID by field name, marks Skip fields
 * null, then registers the map; the blocking calls raise failures as thrown exceptions.
 */
package productphotos

class ProductPhotosUploader(private val repository: ProductPhotoRepository) {
    /**
     * @throws Exception when upload or registration fails.
     */
    fun uploadPhotos(initData: UploadProductPhotosInitData) {
        val submitStepFieldToPhotoUuidMap = mutableMapOf<String, String?>()
        initData.photosToSubmit.forEach {
            when (it) {
                is PhotoToSubmit.Upload -> {
                    val photoUuid = repository.uploadPhoto(
                        uploadUrl = it.uploadUrl,
                        photoFilePath = it.filePath
                    ).blockingGet()
                    submitStepFieldToPhotoUuidMap[it.fieldName] = photoUuid
                }

                is PhotoToSubmit.Skip -> {
                    // Null entries stay in the map and reach the JSON as null.
                    submitStepFieldToPhotoUuidMap[it.stepField] = null
                }
            }
        }

        // Reached only when every upload succeeded.
        repository.submitPhotos(
            url = initData.submitUrl,
            submitStepFieldToPhotoUuidMap = submitStepFieldToPhotoUuidMap,
            categoryUuid = initData.categoryUuid
        ).blockingAwait()
    }
}
