/*
 * Exposes the remote onboarding feature's variant name, reading it again on each access.
 */
package app.onboarding

import app.remoteconfig.RemoteConfigRepository

class OnboardingTextProvider(
    private val remoteConfigRepository: RemoteConfigRepository
) {
    val onboardingText: String
        get() = remoteConfigRepository.onboardingFeature.variantName
}
