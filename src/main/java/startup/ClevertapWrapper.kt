package startup

import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.messaging.FirebaseMessaging

class ClevertapWrapper(private val cleverTapAPI: CleverTapAPI) {

    /**
     * Registers this install's FCM token with CleverTap, so its pushes reach the device from the
     * first start on; FirebasePushMessagingService.onNewToken only reports a token that changes. A
     * failed token request registers nothing.
     */
    fun newRegistration() {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            cleverTapAPI.pushFcmRegistrationId(token, true)
        }
    }
}
