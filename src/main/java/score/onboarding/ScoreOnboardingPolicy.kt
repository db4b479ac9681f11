/*
 * Decides whether score onboarding should appear: only when the score's max is non-zero and the
 * state provider reports it has not been dismissed.
 */
package score.onboarding

import org.fenvanix.api.model.Score

class ScoreOnboardingPolicy(
    private val scoreOnboardingStateProvider: ScoreOnboardingState
) {
    private companion object

    fun shouldShowOnboarding(score: Score): Boolean {
        return score.max != 0 && !scoreOnboardingStateProvider.isDismissed
    }
}
