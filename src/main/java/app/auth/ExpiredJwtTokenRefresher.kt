package app.auth

import app.user.UserJwtTokensProvider
import java.io.IOException
import jwt.JwtTokenExpirationChecker

/**
 * Refreshes the access token only while it has expired, so calls that wait here while another
 * refreshes it send no second refresh.
 */
class ExpiredJwtTokenRefresher(
    private val userJwtTokensProvider: UserJwtTokensProvider,
    private val jwtTokenExpirationChecker: JwtTokenExpirationChecker,
    private val tokenRefresher: TokenRefresher,
) {

    @Synchronized
    @Throws(IOException::class)
    fun refresh(): JwtErrorAction {
        val accessToken = userJwtTokensProvider.getAccessToken()
        return if (accessToken != null && jwtTokenExpirationChecker.isValid(accessToken)) {
            JwtErrorAction.TOKEN_REFRESH_SUCCESS
        } else {
            tokenRefresher.refresh()
        }
    }
}
