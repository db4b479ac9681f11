package app.exitconfirm

/** The confirmed exit: the link to open. */
data class ExitConfirmationResult(val deeplink: String)
