/*
 * Passes once at least one product card view is counted. A count of zero gives false.
 */
package nps2

import app.preferences.NpsPreferences

class ProductCardViewsEvaluator(private val npsPreferences: NpsPreferences) {

    fun hasViewedProductCards() = npsPreferences.productCardViewsCount() >= 1

    companion object {
        const val WEIGHT = 8
    }
}
