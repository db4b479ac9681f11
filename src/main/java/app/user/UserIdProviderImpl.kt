/*
 * Reads the stored legacy user id on each access; any stored id marks a legacy user.
 */
package app.user

import app.preferences.UserPreferences

class UserIdProviderImpl(private val preferences: UserPreferences) : UserIdProvider {

    override val userId: String?
        get() = preferences.getUserId()

    override val isLegacyUser: Boolean
        get() = userId != null
}
