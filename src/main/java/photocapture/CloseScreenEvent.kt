package photocapture

/**
 * Back on the first step's camera: the wizard closes.
 */
object CloseScreenEvent
