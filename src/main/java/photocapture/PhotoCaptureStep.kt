/*
 * Three stages of the photo capture flow: take, crop and accept.
 */
package photocapture

enum class PhotoCaptureStep {
    TAKE_PHOTO,
    CROP_PHOTO,
    ACCEPT_PHOTO
}
