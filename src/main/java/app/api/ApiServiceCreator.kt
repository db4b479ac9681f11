/*
 * Builds the main API service on an HTTP client that adds two token interceptors after the base
 * client's app headers. The refresher goes first, then the auth header.
 */
package app.api

import app.auth.ExpiredJwtTokenRefresher
import app.user.UserJwtTokensProvider
import app.user.cleanup.InvalidResponseUserDataCleaner
import com.squareup.moshi.Moshi
import jwt.JwtTokenExpirationChecker
import network.AuthHeaderInterceptor
import network.JwtRefreshInterceptor
import org.fenvanix.api.communication.ApiService

/**
 * Sends the access token when there is one (registration goes without) and refreshes it first when
 * it has expired.
 */
class ApiServiceCreator(
    private val httpClientCreator: HttpClientCreator,
    private val moshi: Moshi,
    private val userJwtTokensProvider: UserJwtTokensProvider,
    private val jwtTokenExpirationChecker: JwtTokenExpirationChecker,
    private val expiredJwtTokenRefresher: ExpiredJwtTokenRefresher,
    private val invalidResponseUserDataCleaner: InvalidResponseUserDataCleaner,
) {

    fun create(baseUrl: String): ApiService {
        // Interceptors run in the order passed, so the refresher acts before the header
        // interceptor, which also gets the user-data cleaner.
        val client = httpClientCreator.create(
            JwtRefreshInterceptor(userJwtTokensProvider, jwtTokenExpirationChecker, expiredJwtTokenRefresher),
            AuthHeaderInterceptor(userJwtTokensProvider, invalidResponseUserDataCleaner),
        )
        // Uses the same Retrofit setup as the no-auth service, with Moshi and Rx calls.
        return createRetrofit(baseUrl, client, moshi).create(ApiService::class.java)
    }
}
