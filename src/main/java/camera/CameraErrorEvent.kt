package camera

/**
 * The camera could not be started.
 */
object CameraErrorEvent
