package score.onboarding

/** Records that the score onboarding was dismissed, so it is not shown again. */
interface ScoreOnboardingStateUpdater {
    fun dismiss()
}
