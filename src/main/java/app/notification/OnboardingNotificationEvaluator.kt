/*
 * Allows the onboarding notification prompt only when getBuildNumber returns exactly 1. It then
 * defers to NotificationPromptEvaluator unless onboarding has started but not yet finished.
 */
package app.notification

import app.onboarding.OnboardingPreferences
import app.version.BuildNumberProvider

class OnboardingNotificationEvaluator(
    private val onboardingPreferences: OnboardingPreferences,
    private val sessionsProvider: BuildNumberProvider,
    private val evaluator: NotificationPromptEvaluator
) {
    fun shouldShowOnboardingNotification(): Boolean {
        if (sessionsProvider.getBuildNumber() != 1) {
            return false
        }

        // If onboarding was started and completed, or never started, the evaluator decides; if it
        // was started but not completed, the result is false.
        return when {
            onboardingPreferences.isOnboardingStarted && onboardingPreferences.isOnboardingCompleted -> evaluator.shouldShowPrompt()
            !onboardingPreferences.isOnboardingStarted -> evaluator.shouldShowPrompt()
            else -> false
        }
    }
}
