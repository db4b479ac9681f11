/*
 * Decides whether the personalization entry point may be offered by combining four independent
 * providers into one boolean answer.
 */
package app.personalization

import app.gdpr.GdprApprovalProvider
import app.remoteconfig.PersonalizationFeatureFlag
import personalization.PersonalizationFinishable
import personalization.PersonalizationStatus

class PersonalizationAvailabilityChecker(
    private val personalizationFinishedProvider: PersonalizationFinishable,
    private val PersonalizationStartedProvider: PersonalizationStatus,
    private val showPersonalizationFeatureProvider: PersonalizationFeatureFlag,
    private val gdprDecisionProvider: GdprApprovalProvider
) {
    fun isAvailable(): Boolean {
        // All four must hold: the feature flag is on, personalization has started but not
        // finished, and GDPR is approved. Evaluation short-circuits, so later providers are not
        // queried once one fails.
        return showPersonalizationFeatureProvider.isPersonalizationEnabled() &&
                !personalizationFinishedProvider.isPersonalizationFinished() &&
                PersonalizationStartedProvider.isPersonalizationStarted() &&
                gdprDecisionProvider.isGdprApproved()
    }
}
