package app.exitconfirm

/** The user confirmed leaving the app for this shop link. */
data class ExitConfirmationResult(val deeplink: String)
