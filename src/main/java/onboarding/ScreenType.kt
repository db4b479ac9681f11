/*
 * Kinds of onboarding screen, each holding a private lowercase label string.
 */
package onboarding

enum class ScreenType(private val label: String) {
    Normal("normal"),
    Notification("notification")
}
