/*
 * Wraps the preference store in a single boolean preference under a fixed key, which
 * ObmeTixPreferences reads and writes.
 */
package app.obmetix

import app.preferences.PreferenceStore
import app.preferences.BooleanPreference

class ObmeTixStorage(modifier: PreferenceStore) {
    val preference = BooleanPreference(modifier, SHOW_PRODUCT_RATING_ON_BOARDING_KEY)

    companion object {
        private const val SHOW_PRODUCT_RATING_ON_BOARDING_KEY = "showProductObmeTix"
    }
}
