/*
 * Implements both reading and setting dismissal over one stored boolean, which reads as false
 * until dismiss writes true.
 */
package score.onboarding

class ScoreOnboardingStateStore(private val fields: ScoreOnboardingFields) : ScoreOnboardingState,
    ScoreOnboardingStateUpdater {
    override fun dismiss() {
        fields.preference.set(true)
    }

    override val isDismissed: Boolean
        get() = fields.preference.get(false)
}
