package app.score.onboarding

/** Asks the product screen to show the score onboarding. */
enum class ShowEvent { SHOW_ONBOARDING }

/** The score onboarding's state after it was dismissed or confirmed. */
enum class ScoreOnboardingState { HIDDEN }
