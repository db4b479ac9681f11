package onboarding

/**
 * Tells the onboarding screen to close.
 */
object FinishEvent
