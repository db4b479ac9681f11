/*
 * Removes both notification screen variants when the evaluator says the prompt should not be
 * shown; otherwise it returns the list unchanged.
 */
package app.onboarding

import app.notification.NotificationPromptEvaluator

class OnboardingScreenFilter(
    private val notificationEvaluator: NotificationPromptEvaluator
) {
    fun filterScreens(screens: List<OnboardingScreen>): List<OnboardingScreen> {
        return if (notificationEvaluator.shouldShowPrompt()) {
            screens
        } else {
            screens.filter {
                // For example, [Normal, NotNow, Skip] becomes [Normal] when the prompt is off.
                it !is OnboardingScreen.NotificationScreenWithNotNowButton &&
                        it !is OnboardingScreen.NotificationScreenWithSkipButton
            }
        }
    }
}
