/*
 * Decides whether to offer personalization by combining four inputs: the stored finished flag, a
 * remote feature flag, GDPR approval and the current session number. Personalization is offered
 * only when it is unfinished, enabled, approved, and the session number is exactly a milestone.
 */
package personalization

import app.gdpr.GdprApprovalProvider
import app.remoteconfig.PersonalizationFeatureFlag
import app.version.BuildNumberProvider

class PersonalizationGate(
    private val showPersonalizationFeatureProvider: PersonalizationFeatureFlag,
    private val gdprDecisionProvider: GdprApprovalProvider,
    private val personalizationPreferences: PersonalizationPreferences,
    private val numberOfSessionsProvider: BuildNumberProvider
) {

    fun shouldShowPersonalization(): Boolean {
        val personalizationFinished = isPersonalizationFinished()
        val disabledByFirebase = isPersonalizationDisabledByFirebase()
        val underGdprLaw = isUnderGdprLaw()
        // The session milestone is only checked once all other conditions allow it
        return !personalizationFinished && !disabledByFirebase && !underGdprLaw && isOnSessionMilestone()
    }

    private fun isPersonalizationFinished() = personalizationPreferences.isPersonalizationFinished()

    private fun isPersonalizationDisabledByFirebase() = !showPersonalizationFeatureProvider.isPersonalizationEnabled()

    /**
     * Any state other than approved counts as being under GDPR law and blocks personalization.
     */
    private fun isUnderGdprLaw() = !gdprDecisionProvider.isGdprApproved()

    private fun isOnSessionMilestone(): Boolean {
        val sessionNumber = numberOfSessionsProvider.getBuildNumber()
        // Only exact matches pass: sessions 5 and 12 return true, while sessions 4, 6 through 11
        // and 13 return false.
        return sessionNumber == FIFTH_SESSION || sessionNumber == TWELFTH_SESSION
    }

    companion object {
        private const val FIFTH_SESSION = 5
        private const val TWELFTH_SESSION = 12
    }
}
