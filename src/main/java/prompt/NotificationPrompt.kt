package prompt

/** The notification card's button result: the permission is to be asked for in the settings. */
object NotificationPromptAccepted

/** The notification card's button result: the permission is to be asked for by the system dialog. */
object NotificationPromptDeclined
