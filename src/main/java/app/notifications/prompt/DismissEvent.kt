package app.notifications.prompt

/**
 * Hides the card so the dialog launches the runtime notification request.
 */
object DismissEvent
