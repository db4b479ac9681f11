package app.location

/**
 * Cancels the location permission dialog.
 */
internal object CancelDialogEvent
