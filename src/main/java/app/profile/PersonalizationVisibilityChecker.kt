/*
 * Decides whether to show personalization: only when it is finished and the feature flag enables
 * it. The flag is not checked at all when personalization is unfinished.
 */
package app.profile

import personalization.PersonalizationFinishable
import app.remoteconfig.PersonalizationFeatureFlag

class PersonalizationVisibilityChecker(
    private val personalizationFinishedProvider: PersonalizationFinishable,
    private val showPersonalizationFeatureProvider: PersonalizationFeatureFlag
) {
    fun shouldShowPersonalization(): Boolean =
        personalizationFinishedProvider.isPersonalizationFinished() &&
        showPersonalizationFeatureProvider.isPersonalizationEnabled()
}
