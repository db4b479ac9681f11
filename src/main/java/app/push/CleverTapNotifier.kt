/*
 * Turns a push payload map into a Bundle and hands it to the CleverTap SDK, either to ask whether
 * the payload came from CleverTap or to display it. Displaying runs channel creation first, so on
 * API 26 and above the channel exists before the SDK builds and posts the notification.
 */
package app.push

import android.content.Context
import android.os.Build
import android.os.Bundle
import app.resources2.StringIds
import com.clevertap.android.sdk.CleverTapAPI

object CleverTapNotifier {
    private fun createChannel(context: Context) {
        // Channels exist only from API 26; on older versions nothing is created and the SDK is
        // called directly.
        if (Build.VERSION.SDK_INT >= 26) {
            CleverTapAPI.createNotificationChannel(
                context.applicationContext,
                "clever_tap_notification_channel",
                context.getString(StringIds.cleverTapChannelName),
                context.getString(StringIds.cleverTapChannelDescription),
                3,
                false,
            )
        }
    }

    private fun displayBundle(
        context: Context,
        bundle: Bundle,
    ) {
        createChannel(context)
        CleverTapAPI.createNotification(
            context.applicationContext,
            bundle,
        )
    }

    fun handlePush(
        context: Context,
        data: Map<String, String>,
    ) {
        displayBundle(
            context,
            PushBundleMapper.toBundle(data),
        )
    }

    fun isCleverTapPush(data: Map<String, String>): Boolean {
        val isFromCleverTap =
            CleverTapAPI
                .getNotificationInfo(
                    PushBundleMapper.toBundle(data),
                ).fromCleverTap
        return isFromCleverTap
    }
}
