package app.preferences

/**
 * The user's JWT pair, and the user id that versions before JWT stored (a legacy user).
 */
class UserPreferences(modifier: PreferenceStore) {

    private val accessToken = StringPreference(modifier, "accessToken")
    private val refreshToken = StringPreference(modifier, "refreshToken")
    private val userId = StringPreference(modifier, "userId")

    fun getAccessToken(): String? = accessToken.get(null)

    fun setAccessToken(token: String?) {
        accessToken.set(token)
    }

    fun getRefreshToken(): String? = refreshToken.get(null)

    fun setRefreshToken(token: String?) {
        refreshToken.set(token)
    }

    fun getUserId(): String? = userId.get(null)

    fun removeUserId() {
        userId.set(null)
    }
}
