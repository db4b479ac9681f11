/*
 * On every call, reads the onboarding feature from remote config, converts it to screens, then
 * drops notification screens as the filter decides.
 */
package app.onboarding

import app.remoteconfig.RemoteConfigRepository

class OnboardingScreensProvider(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val converter: OnboardingScreenConverter,
    private val filter: OnboardingScreenFilter
) {
    fun getScreens(): List<OnboardingScreen> {
        val remote = remoteConfigRepository.onboardingFeature
        val fromRemote = converter.convert(remote)
        return filter.filterScreens(fromRemote)
    }
}
