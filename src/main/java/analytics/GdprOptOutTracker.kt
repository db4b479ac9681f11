package analytics

import app.gdpr.GdprApprovalProvider
import com.clevertap.android.sdk.CleverTapAPI

class GdprOptOutTracker(
    private val cleverTapApi: CleverTapAPI,
    private val gdprDecisionProvider: GdprApprovalProvider,
    private val userProfileParamsProvider: UserProfileParamsProvider
) {

    /**
     * Always OFF, whatever the GDPR decision.
     */
    private fun getOptOutMode(): CleverTapAPI.LogLevel {
        return CleverTapAPI.LogLevel.OFF
    }

    /**
     * Logging is switched off first, then the negated approval flag and full profile params are passed to
     * the client.
     */
    fun optOut() {
        CleverTapAPI.setDebugLevel(getOptOutMode())
        cleverTapApi.setOptOut(!gdprDecisionProvider.isGdprApproved())
        cleverTapApi.pushProfile(userProfileParamsProvider.buildParams())
    }
}
