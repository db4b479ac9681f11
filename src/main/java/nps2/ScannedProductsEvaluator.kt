/*
 * Passes once the stored scanned-products count reaches 4, so 3 gives false.
 */
package nps2

import app.preferences.NpsPreferences

class ScannedProductsEvaluator(private val npsPreferences: NpsPreferences) {

    fun hasScannedEnough() = npsPreferences.scannedProductsCount() >= 4

    companion object {
        const val WEIGHT = 8
    }
}
