package app.notifications.prompt

/**
 * Sends the user to the app's settings to enable notifications.
 */
object PermissionRequestEvent
