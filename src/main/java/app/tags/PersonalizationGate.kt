/*
 * Personalization is shown only when the feature flag is on, personalization is not yet finished,
 * and GDPR approval is given. The && chain short-circuits, so later providers are not queried once
 * a check fails.
 */
package app.tags

import app.gdpr.GdprApprovalProvider
import app.remoteconfig.PersonalizationFeatureFlag
import personalization.PersonalizationFinishable

class PersonalizationGate(
    private val personalizationFinishedProvider: PersonalizationFinishable,
    private val showPersonalizationFeatureProvider: PersonalizationFeatureFlag,
    private val gdprDecisionProvider: GdprApprovalProvider,
) {
    fun shouldShowPersonalization(): Boolean {
        val shouldShow = showPersonalizationFeatureProvider.isPersonalizationEnabled() &&
                !personalizationFinishedProvider.isPersonalizationFinished() &&
                gdprDecisionProvider.isGdprApproved()
        return shouldShow
    }
}
