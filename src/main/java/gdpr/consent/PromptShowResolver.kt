/*
 * Decides whether the GDPR prompt is due. It is due when no choice has been made yet, or when the
 * choice was a rejection made more than 30 days ago. A rejection with no stored time also counts
 * as due.
 */
package gdpr.consent

import app.gdpr.GdprConsentStore
import java.util.concurrent.TimeUnit
import time.TimeProvider

class PromptShowResolver(
    private val gdprPreferences: GdprConsentStore,
    private val timeProvider: TimeProvider
) {

    fun shouldShowPrompt(): Boolean =
        !gdprPreferences.isUserChoiceMade || isNotAcceptedAndExpired()

    private fun isNotAcceptedAndExpired(): Boolean =
        !gdprPreferences.isGdprApproved && isPromptExpired()

    private fun isPromptExpired() =
        gdprPreferences.userChoiceMadeTimestamp
            ?.let { it + PROMPT_INTERVAL_MILLIS < timeProvider.currentMillis() }
            ?: true

    companion object {

        private val PROMPT_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(30)
    }
}
