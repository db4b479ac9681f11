package productphotos

import utils.FileFromPathCreator

/**
 * Removes the files of the photos to upload from the device storage.
 */
class UploadedFilesRemover(private val pathToFileConverter: FileFromPathCreator) {
    fun deleteUploadedFiles(initData: UploadProductPhotosInitData) {
        initData.photosToSubmit.forEach {
            // Skip entries have no local file, so only Upload entries are deleted.
            if (it is PhotoToSubmit.Upload) {
                pathToFileConverter.createFile(it.filePath).delete()
            }
        }
    }
}
