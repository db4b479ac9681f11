/*
 * Onboarding screen kinds, each carrying a fixed string in value.
 */
package onboarding2

enum class OnboardingScreenType(val value: String) {
    NORMAL("normal"),
    NOTIFICATION("notification"),
    NOTIFICATION_WITH_SKIP("notificationWithSkip")
}
