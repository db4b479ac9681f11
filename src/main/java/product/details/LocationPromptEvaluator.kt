/*
 * Allows the location prompt only when location permission is missing, the popup has not been
 * shown yet, and more than SEEN_PRODUCTS_COUNT products have been seen.
 */
package product.details

import analytics.tracking.ProductTracker
import app.context.AppContextHolder

class LocationPromptEvaluator(
    private val locationPreferences: ProductTracker,
    private val permissionProvider: AppContextHolder,
) {

    fun isLocationPromptEligible(): Boolean {
        return with(locationPreferences) {
            val isLocationPermissionAvaiable = permissionProvider.hasLocationPermission()

            // With the limit of 6, seven seen products is the first count that passes.
            !isLocationPermissionAvaiable && !popupShown && seenProducts > SEEN_PRODUCTS_COUNT
        }
    }

    companion object {
        private const val SEEN_PRODUCTS_COUNT = 6
    }
}
