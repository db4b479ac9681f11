/*
 * Pushes one consent flag to the CleverTap profile, setting the email, push, SMS and push-all
 * messaging keys to the same value.
 */
package analytics

import com.clevertap.android.sdk.CleverTapAPI

class MessagingConsentTracker(
    private val cleverTapAPI: CleverTapAPI
) {

    fun setMessagingConsent(consent: Boolean) {
        cleverTapAPI.pushProfile(messagingConsentParams(consent))
    }

    /**
     * These keys match those UserProfileParamsProvider fills from the GDPR approval instead.
     */
    private fun messagingConsentParams(consent: Boolean): Map<String, Any> {
        return mapOf(
            "MSG-email" to consent,
            "MSG-push" to consent,
            "MSG-sms" to consent,
            "MSG-push-all" to consent
        )
    }
}
