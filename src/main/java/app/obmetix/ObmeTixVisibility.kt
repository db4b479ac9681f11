package app.obmetix

/**
 * Read side of the onboarding flag. Its writes go through ObmeTixDismissible.
 */
interface ObmeTixVisibility {
    fun shouldShowOnBoarding(): Boolean
}
