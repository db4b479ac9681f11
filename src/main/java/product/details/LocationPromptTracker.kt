/*
 * Records location prompt progress in ProductTracker, marking the popup as shown and adding one
 * seen product per call.
 */
package product.details

import analytics.tracking.ProductTracker

class LocationPromptTracker(private val locationPreferences: ProductTracker) {
    fun markPromptShown() {
        locationPreferences.updatePopupShown(true)
    }

    fun incrementPromptCounter() {
        locationPreferences.updateSeenProducts(locationPreferences.seenProducts + 1)
    }
}
