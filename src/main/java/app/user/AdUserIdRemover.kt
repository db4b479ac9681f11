package app.user

import app.preferences.AdPreferences

/**
 * Drops the user's id on the ad server, so that a new ad user is created.
 */
class AdUserIdRemover(private val adPreferences: AdPreferences) {

    fun remove() {
        adPreferences.setAdUserId(null)
    }
}
