/*
 * Builds a NotificationChannel with the given id, name and description and a fixed importance;
 * registering it is left to the caller.
 */
package app.push

import android.annotation.TargetApi
import android.app.NotificationChannel

class NotificationChannelFactory {
    @TargetApi(26)
    fun create(
        channelId: String,
        name: String,
        channelDescription: String,
    ): NotificationChannel {
        val channel =
            NotificationChannel(
                channelId,
                name,
                4,
            ).apply {
                description = channelDescription
            }

        return channel
    }
}
