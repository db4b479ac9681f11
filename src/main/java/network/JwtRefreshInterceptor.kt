/*
 * Before each request, checks the stored access token and runs the refresher synchronously when
 * the expiration checker deems the token invalid. The request itself is then forwarded exactly as
 * received.
 */
package network

import okhttp3.Interceptor
import okhttp3.Response
import app.user.UserJwtTokensProvider
import app.auth.ExpiredJwtTokenRefresher
import jwt.JwtTokenExpirationChecker

internal class JwtRefreshInterceptor(
    private val userJwtTokensProvider: UserJwtTokensProvider,
    private val jwtTokenExpirationChecker: JwtTokenExpirationChecker,
    private val expiredJwtTokenRefresher: ExpiredJwtTokenRefresher,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        refreshIfExpired()
        return proceed(chain)
    }

    private fun refreshIfExpired() {
        if (isTokenExpired()) {
            expiredJwtTokenRefresher.refresh()
        }
    }

    private fun isTokenExpired(): Boolean {
        // A missing token counts as not expired, so no refresh is attempted when no token is
        // stored.
        return userJwtTokensProvider.getAccessToken()?.let { jwtToken ->
            !jwtTokenExpirationChecker.isValid(jwtToken)
        } ?: false
    }

    private fun proceed(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
