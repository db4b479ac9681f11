package camera

/**
 * Taking a photo failed: the screen goes back.
 */
object CameraError
