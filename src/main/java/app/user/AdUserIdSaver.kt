/*
 * Stores the id of the given ad identifier in the ad preferences.
 */
package app.user

import app.preferences.AdPreferences
import category.AdIdentifier

class AdUserIdSaver(
    private val preferences: AdPreferences
) {

    fun saveAdUserId(adIdentifier: AdIdentifier) {
        preferences.setAdUserId(adIdentifier.id)
    }
}
