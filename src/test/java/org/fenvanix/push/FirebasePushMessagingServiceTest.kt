/*
 * Sets up FirebasePushMessagingService as Robolectric starts a service and feeds it RemoteMessages
 * built from bundles, checking the results through the shadow NotificationManager. The app posts a
 * plain push under id 1348 on its own channel, and the notification opens either its deep link or
 * the main screen. A push carrying CleverTap's key is left to CleverTap, which posts it itself. A
 * new token is handed on to the component's CleverTap instance, which takes it on another thread.
 */
package org.fenvanix.push

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import com.clevertap.android.sdk.pushnotification.PushConstants.PushType
import com.google.firebase.messaging.RemoteMessage
import org.fenvanix.screens.component
import org.fenvanix.screens.main.MainActivity
import org.fenvanix.screens.idleUntil
import org.fenvanix.screens.withoutFirebaseSessionsService
import org.fenvanix.screens.releaseMlKitContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.fenvanix.screens.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J1: the push service as FCM starts it, with the component's poster and CleverTap. */
@RunWith(AppTestRunner::class)
class FirebasePushMessagingServiceTest {

    private val application = RuntimeEnvironment.getApplication()
    private val notificationManager = application.getSystemService(NotificationManager::class.java)
    private val notifications = shadowOf(notificationManager)
    /**
     * Built with the test instance, so the application and its component exist before the service
     * starts.
     */
    private val service = Robolectric.setupService(FirebasePushMessagingService::class.java)

    @Before
    fun setUp() = withoutFirebaseSessionsService()

    @After
    fun releaseMlKit() = releaseMlKitContext()

    /** A data push as FCM hands it over: a notification payload and the data keys. */
    private fun push(vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply {
        putString("gcm.n.e", "1")
        putString("gcm.n.title", "New scores")
        putString("gcm.n.body", "See what changed")
        // The data keys go in as plain strings beside the notification fields.
        data.forEach { (key, value) -> putString(key, value) }
    })

    /**
     * Reads the intent inside the content PendingIntent of notification 1348, and fails when that
     * notification was never posted.
     */
    private fun openedIntent(): Intent = shadowOf(notifications.getNotification(1348).contentIntent).savedIntent

    @Test
    fun dataPushShowsANotificationThatOpensItsDeepLinkOrTheMainScreen() {
        val link = "http://localhost:8480/product/5900000000017"
        service.onMessageReceived(push("zz_fcm_deeplink" to link))

        val notification = notifications.getNotification(1348)
        assertEquals("fcm_notification_channel", notification.channelId)
        // The channel exists with high importance once the first notification has gone out.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notificationManager.getNotificationChannel("fcm_notification_channel").importance)
        assertEquals("New scores", shadowOf(notification).contentTitle)
        assertEquals(Intent.ACTION_VIEW, openedIntent().action)
        assertEquals(link, openedIntent().dataString)
        // The view intent resolves, through the package manager, to MainActivity.
        assertEquals(MainActivity::class.java.name,
            openedIntent().resolveActivity(application.packageManager).className)

        // Without a link the tap opens the main screen; the new push replaces the shown one.
        service.onMessageReceived(push())
        // Both pushes use id 1348, so the second replaces the first and one notification is left.
        assertEquals(1, notifications.allNotifications.size)
        // Without a link the intent names MainActivity directly.
        assertEquals(MainActivity::class.java.name, openedIntent().component!!.className)
    }

    @Test
    fun cleverTapPushGoesToCleverTapsRenderer() {
        // The nm value becomes the posted notification's content text.
        service.onMessageReceived(push("wzrk_pn" to "true", "nm" to "A CleverTap campaign", "wzrk_pid" to "1"))

        // CleverTap makes the app's channel for its campaigns and renders the push, each on its own thread.
        idleUntil {
            notifications.allNotifications.isNotEmpty() &&
                notificationManager.getNotificationChannel("clever_tap_notification_channel") != null
        }
        // The app's own poster stays out of it.
        assertNull(notifications.getNotification(1348))
        assertEquals("A CleverTap campaign", shadowOf(notifications.allNotifications.single()).contentText)
        assertNotNull(notificationManager.getNotificationChannel("clever_tap_notification_channel"))
    }

    @Test
    fun newTokenReachesCleverTap() {
        service.onNewToken("fcm-token-1")

        val cleverTap = component.cleverTapApi
        // The token arrives on CleverTap's own thread, so the test waits for it.
        idleUntil { cleverTap.getDevicePushToken(PushType.FCM) != null }
        assertEquals("fcm-token-1", cleverTap.getDevicePushToken(PushType.FCM))
    }
}
