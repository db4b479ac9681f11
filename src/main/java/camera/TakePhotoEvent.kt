package camera

/**
 * The shutter was pressed.
 */
object TakePhotoEvent
