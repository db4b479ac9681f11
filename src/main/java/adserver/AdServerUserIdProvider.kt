package adserver

import app.preferences.AdPreferences

/**
 * The user's id on the ad server, as the app keeps it; null before the ad user is created.
 */
class AdServerUserIdProvider(private val adPreferences: AdPreferences) {

    fun getAdServerUserId(): String? = adPreferences.getAdUserId()
}
