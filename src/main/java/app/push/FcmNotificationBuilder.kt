/*
 * Builds a notification from an FCM payload: the title and body come from the payload, the small
 * icon from app resources, and the given channel id and pending intent are attached. Auto-cancel
 * removes the notification once the user taps it.
 */
package app.push

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import app.resources2.DrawableIds
import com.google.firebase.messaging.RemoteMessage

class FcmNotificationBuilder {
    fun buildNotification(
        context: Context,
        fcmNotification: RemoteMessage.Notification,
        channelId: String,
        pendingIntent: PendingIntent,
    ): Notification {
        val notification =
            NotificationCompat
                .Builder(context, channelId)
                .setSmallIcon(
                    DrawableIds.notificationIcon,
                ).setContentTitle(fcmNotification.title)
                .setContentText(fcmNotification.body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build()

        return notification
    }
}
