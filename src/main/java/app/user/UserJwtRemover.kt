package app.user

import app.preferences.UserPreferences

/**
 * Drops both tokens, so that the next authorized call registers the user anew.
 */
class UserJwtRemover(private val userPreferences: UserPreferences) {

    fun remove() {
        userPreferences.setAccessToken(null)
        userPreferences.setRefreshToken(null)
    }
}
