package app.user

import app.preferences.UserPreferences

/**
 * Drops the user id of a legacy user, once it has its tokens or its data is cleared.
 */
class UserIdRemover(private val userPreferences: UserPreferences) {

    fun remove() {
        userPreferences.removeUserId()
    }
}
