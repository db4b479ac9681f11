package app.push

/**
 * What FirebasePushMessagingService takes from the application's component.
 */
interface PushComponent {
    fun notificationPoster(): NotificationPoster
}
