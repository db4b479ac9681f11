/*
 * Binds the stored timestamp of the last navigation-warning visit to a preference key.
 */
package app.navigation

import app.preferences.LongPreference
import app.preferences.PreferenceStore2

class NavigationWarningFields(modifier: PreferenceStore2) {
    /**
     * The key string must stay the same, or earlier visits are forgotten.
     */
    val lastVisit = LongPreference(modifier, "navigationWarningLastVisit")
}
