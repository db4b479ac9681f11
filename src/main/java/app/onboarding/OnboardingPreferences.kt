/*
 * Wraps the started and completed onboarding flags as read-only properties plus setters; both
 * flags read as false until something sets them.
 */
package app.onboarding

class OnboardingPreferences(
    private val fields: OnboardingPreferenceFields
) {

    val isOnboardingCompleted: Boolean
        get() = fields.completedFlag.get(false)

    val isOnboardingStarted: Boolean
        get() = fields.startedFlag.get(false)

    fun setOnboardingCompleted(completed: Boolean) {
        fields.completedFlag.set(completed)
    }

    fun setOnboardingStarted(started: Boolean) {
        fields.startedFlag.set(started)
    }
}
