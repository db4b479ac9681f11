/*
 * Decides once per instance whether to show onboarding, from completion and start flags in
 * preferences, the available screens and the build number. When the build number is 1, onboarding
 * is marked started and its images are preloaded on the application scope. Otherwise it is shown
 * only if it was started earlier and is not yet completed.
 */
package app.onboarding

import app.version.BuildNumberProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShowOnboardingEvaluator(
    private val onboardingPreferences: OnboardingPreferences,
    private val numberOfSessionsProvider: BuildNumberProvider,
    private val onboardingScreensProvider: OnboardingScreensProvider,
    private val onboardingImagePreloader: OnboardingImagePreloader,
    private val applicationScope: CoroutineScope
) {
    // The evaluation runs only once per instance; later calls return false
    private var checked = false

    private fun preloadOnboardingImages(screens: List<OnboardingScreen>) {
        // launch returns at once, so true is returned before preloading finishes.
        applicationScope.launch {
            onboardingImagePreloader.preloadImages(screens)
        }
    }

    fun shouldShowOnboarding(): Boolean {
        if (checked) return false
        // The flag is set before the other checks, so a false result or an empty screen list also
        // uses up the single evaluation.
        checked = true

        if (onboardingPreferences.isOnboardingCompleted) return false

        val screens = onboardingScreensProvider.getScreens()
        if (screens.isEmpty()) return false

        // On the first session the onboarding is marked as started and its images are preloaded
        return if (numberOfSessionsProvider.getBuildNumber() == 1) {
            onboardingPreferences.setOnboardingStarted(true)
            preloadOnboardingImages(screens)
            true
        } else {
            onboardingPreferences.isOnboardingStarted
        }
    }

    companion object
}
