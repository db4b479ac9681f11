/*
 * Prompts for location only when permission is missing and seenProducts is exactly 3, then defers
 * to shouldShowOnBoarding; any other count returns false.
 */
package app.obmetix

import analytics.tracking.ProductTracker

class LocationPromptPolicy(
    private val locationPreferences: ProductTracker,
    private val preferences: ObmeTixVisibility,
) {
    fun shouldAskForLocation(isLocationPermissionGranted: Boolean): Boolean {
        return if (isLocationPermissionGranted || locationPreferences.seenProducts != 3) {
            false
        } else {
            preferences.shouldShowOnBoarding()
        }
    }

    companion object
}
