/*
 * Models the three kinds of onboarding screen, each with the same title, subtitle, button title
 * and image URL; the nested marker interfaces tag which notification variant offers a not-now or a
 * skip button.
 */
package app.onboarding

sealed class OnboardingScreen {
    abstract val title: String
    abstract val subtitle: String
    abstract val imageUrl: String
    abstract val buttonTitle: String

    data class NormalScreen(
        override val buttonTitle: String,
        override val imageUrl: String,
        override val subtitle: String,
        override val title: String,
    ) : OnboardingScreen()

    /**
     * OnboardingScreenFilter and OnboardingViewModel match this type and the skip variant by
     * class, treating both as notification screens.
     */
    data class NotificationScreenWithNotNowButton(
        override val buttonTitle: String,
        override val imageUrl: String,
        override val subtitle: String,
        override val title: String,
    ) : OnboardingScreen(), WithNotNowButton

    data class NotificationScreenWithSkipButton(
        override val buttonTitle: String,
        override val imageUrl: String,
        override val subtitle: String,
        override val title: String,
    ) : OnboardingScreen(), WithSkipButton

    // The screens that show the "not now" button or the skip button.
    interface WithNotNowButton

    interface WithSkipButton
}
