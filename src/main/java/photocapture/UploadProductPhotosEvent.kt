package photocapture

import productphotos.UploadProductPhotosInitData

/**
 * Every step has a photo or was skipped: the photos are to be compressed and uploaded.
 */
data class UploadProductPhotosEvent(val initData: UploadProductPhotosInitData)
