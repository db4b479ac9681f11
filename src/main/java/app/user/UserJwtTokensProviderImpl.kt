/*
 * Delegates both token reads to UserPreferences, so each call returns whatever is stored at that
 * moment.
 */
package app.user

import app.preferences.UserPreferences

class UserJwtTokensProviderImpl(
    private val userPreferences: UserPreferences
) : UserJwtTokensProvider {

    override fun getAccessToken(): String? = userPreferences.getAccessToken()

    override fun getRefreshToken(): String? = userPreferences.getRefreshToken()
}
