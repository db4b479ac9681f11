/*
 * Maps the remote-config onboarding model to OnboardingScreen values in the same order, dropping
 * null entries and choosing the subclass from each entry's screen type.
 */
package app.onboarding

import onboarding2.OnboardingScreenType
import org.fenvanix.remoteconfig.onboarding.OnboardingFeatureApiModel

class OnboardingScreenConverter {
    fun convert(onboardingFeatureApiModel: OnboardingFeatureApiModel): List<OnboardingScreen> {
        // For example, entries [NORMAL, null, NOTIFICATION_WITH_SKIP] become [NormalScreen,
        // NotificationScreenWithSkipButton]; a null entry never reaches the when.
        return onboardingFeatureApiModel.onboardingScreens.filterNotNull().map {
            // Used as the lambda's value with no else branch, so every OnboardingScreenType value
            // needs a case here for this to compile.
            when (it.screenType) {
                OnboardingScreenType.NORMAL -> OnboardingScreen.NormalScreen(
                    buttonTitle = it.buttonTitle,
                    imageUrl = it.imageUrl,
                    subtitle = it.subtitle,
                    title = it.title
                )
                // Plain NOTIFICATION maps to the not-now variant.
                OnboardingScreenType.NOTIFICATION -> OnboardingScreen.NotificationScreenWithNotNowButton(
                    buttonTitle = it.buttonTitle,
                    imageUrl = it.imageUrl,
                    subtitle = it.subtitle,
                    title = it.title
                )
                OnboardingScreenType.NOTIFICATION_WITH_SKIP -> OnboardingScreen.NotificationScreenWithSkipButton(
                    buttonTitle = it.buttonTitle,
                    imageUrl = it.imageUrl,
                    subtitle = it.subtitle,
                    title = it.title
                )
            }
        }
    }
}
