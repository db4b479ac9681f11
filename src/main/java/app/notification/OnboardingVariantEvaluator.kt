/*
 * Picks the eligibility rule by the onboarding text. Exactly "variantA" uses VariantAEvaluator,
 * and any other value, including one that differs only in case or spacing, uses
 * OnboardingNotificationEvaluator.
 */
package app.notification

import app.onboarding.OnboardingTextProvider

class OnboardingVariantEvaluator(
    private val variantAEvaluator: VariantAEvaluator,
    private val otherVariantsEvaluator: OnboardingNotificationEvaluator,
    private val onboardingVariantNameProvider: OnboardingTextProvider
) {

    companion object

    fun isEligible(): Boolean {
        return if (onboardingVariantNameProvider.onboardingText == "variantA") {
            variantAEvaluator.isEligible()
        } else {
            otherVariantsEvaluator.shouldShowOnboardingNotification()
        }
    }
}
