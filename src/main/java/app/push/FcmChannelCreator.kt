/*
 * Supplies the channel id for FCM notifications, creating the channel when the platform supports
 * it. ensureChannel reads the name and description from string resources, then
 * createChannelIfSupported checks the injected SDK version and, only on API 26 or higher, has the
 * factory build the channel and registers it with the notification manager. The id is returned on
 * every API level, so callers can always pass it to a notification builder.
 */
package app.push

import android.annotation.TargetApi
import android.app.NotificationManager
import android.content.Context
import app.resources2.StringIds
import utils.SdkVersionProvider

class FcmChannelCreator(
    private val notificationManager: NotificationManager,
    private val sdkVersionProvider: SdkVersionProvider,
    private val notificationChannelCreator: NotificationChannelFactory,
) {
    @TargetApi(26)
    private fun createChannel(
        channelId: String,
        name: String,
        channelDescription: String,
    ) {
        val channel =
            notificationChannelCreator.create(
                channelId,
                name,
                channelDescription,
            )

        notificationManager.createNotificationChannel(channel)
    }

    private fun createChannelIfSupported(
        channelId: String,
        name: String,
        channelDescription: String,
    ) {
        if (sdkVersionProvider.sdkVersion() >= 26) {
            createChannel(
                channelId,
                name,
                channelDescription,
            )
        }
    }

    fun ensureChannel(context: Context): String {
        val name = context.getString(StringIds.fcmChannelName)
        val description = context.getString(StringIds.fcmChannelDescription)

        createChannelIfSupported(
            "fcm_notification_channel",
            name,
            description,
        )

        // Must match the id passed to createChannelIfSupported above, or notifications would
        // target a channel that was never created.
        return "fcm_notification_channel"
    }
}
