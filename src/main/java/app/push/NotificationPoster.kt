/*
 * Posts an FCM notification in a fixed order: ensure the channel exists and get its id, build a
 * pending intent from the data map, have the builder assemble the notification, then hand it to
 * the notification manager. The channel step comes first because the builder needs its id.
 */
package app.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import deeplink.PushPendingIntentFactory

class NotificationPoster(
    private val notificationManager: NotificationManager,
    private val intentCreator: PushPendingIntentFactory,
    private val channelCreator: FcmChannelCreator,
    private val fcmNotificationCreator: FcmNotificationBuilder,
) {
    private fun createNotification(
        context: Context,
        fcmNotification: RemoteMessage.Notification,
        data: Map<String, String>,
    ): Notification {
        val channelId = channelCreator.ensureChannel(context)
        val intent = intentCreator.createPendingIntent(context, data)

        val notification =
            fcmNotificationCreator.buildNotification(
                context,
                fcmNotification,
                channelId,
                intent,
            )

        return notification
    }

    fun postNotification(
        context: Context,
        fcmNotification: RemoteMessage.Notification,
        data: Map<String, String>,
    ) {
        val notification = createNotification(context, fcmNotification, data)
        // A fixed id means each new post replaces the one still shown instead of adding another.
        notificationManager.notify(1348, notification)
    }
}
