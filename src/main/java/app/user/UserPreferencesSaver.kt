/*
 * Stores both tokens in user preferences, then notifies token listeners with the new access token.
 */
package app.user

import app.preferences.UserPreferences
import org.fenvanix.api.model.JwtTokens

class UserPreferencesSaver(
    private val preferences: UserPreferences,
    private val jwtListeners: JwtTokenListeners
) {

    fun saveTokens(jwtTokens: JwtTokens) {
        preferences.setAccessToken(jwtTokens.accessToken)
        preferences.setRefreshToken(jwtTokens.refreshToken)
        // Runs after both tokens are stored, so listeners see saved values.
        jwtListeners.notifyAccessTokenChanged(jwtTokens.accessToken)
    }
}
