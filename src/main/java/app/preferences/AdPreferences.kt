package app.preferences

/**
 * The id of this user on the ad server.
 */
class AdPreferences(modifier: PreferenceStore) {

    private val adUserId = StringPreference(modifier, "adUserId")

    fun getAdUserId(): String? = adUserId.get(null)

    fun setAdUserId(id: String?) {
        adUserId.set(id)
    }
}
