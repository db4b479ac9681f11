/*
 * Read-only view of whether score onboarding has already been dismissed.
 */
package score.onboarding

interface ScoreOnboardingState {

    val isDismissed: Boolean
}
