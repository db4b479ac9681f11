package camera

/**
 * The take-photo screen is shown (again): its camera is to be bound.
 */
object BackPressedEvent
