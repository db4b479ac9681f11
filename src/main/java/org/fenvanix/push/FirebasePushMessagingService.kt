/*
 * Handles incoming Firebase push messages and token refreshes. A message whose data
 * CleverTapNotifier recognises is handed to CleverTapNotifier.handlePush. Any other message is
 * posted through the application component's notificationPoster, but only when it carries a
 * notification payload. A new token registers the push service and is then passed on to
 * cleverTapAPI.
 */
package org.fenvanix.push

import app.extensions.applicationComponent
import app.push.CleverTapNotifier
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FirebasePushMessagingService : FirebaseMessagingService() {
  /**
   * Being lateinit, this must be assigned before onNewToken runs, or that access throws.
   */
  lateinit var cleverTapAPI: CleverTapAPI

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    super.onMessageReceived(remoteMessage)

    if (CleverTapNotifier.isCleverTapPush(remoteMessage.data)) {
      CleverTapNotifier.handlePush(this, remoteMessage.data)
    } else {
      val notificationPoster = applicationComponent.pushComponent().notificationPoster()
      // Only messages carrying a notification payload are posted
      remoteMessage.notification?.let {
        notificationPoster.postNotification(this, it, remoteMessage.data)
      }
    }
  }

  override fun onNewToken(token: String) {
    applicationComponent.registerPushService(this)
    cleverTapAPI.pushFcmRegistrationId(token, true)
  }
}
