package app.location

/**
 * Dismisses the location permission dialog once the permission result has arrived.
 */
internal object DismissDialogEvent
