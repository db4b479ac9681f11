package app.location

/** Asks the product screen to show the location permission dialog. */
object ShowLocationDialogEvent

/** Asks the dialog to launch the system's location permission request. */
object RequestPermissionEvent

/** Asks the dialog to open the background location prompt after foreground location was granted. */
object ShowBackgroundLocationDialogEvent
