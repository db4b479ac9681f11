package app.api

import app.auth.ExpiredJwtTokenRefresher
import app.crashlytics.ExceptionLogger
import app.user.UserAuthInitializer
import app.user.UserJwtTokensProvider
import com.squareup.moshi.Moshi
import jwt.AuthResponseHandler
import jwt.JwtTokenExpirationChecker
import network.JwtRefreshInterceptor
import network.ResponseRetryInterceptor
import org.fenvanix.api.communication.UserAuthorizedApiService

/**
 * Every call needs a user: one is registered first when there is no token, and a call refused for
 * its token is sent once more after the refresh.
 */
class UserAuthorizedApiServiceCreator(
    private val httpClientCreator: HttpClientCreator,
    private val moshi: Moshi,
    private val userAuthInitializer: UserAuthInitializer,
    private val userJwtTokensProvider: UserJwtTokensProvider,
    private val jwtTokenExpirationChecker: JwtTokenExpirationChecker,
    private val expiredJwtTokenRefresher: ExpiredJwtTokenRefresher,
    private val authResponseHandler: AuthResponseHandler,
    private val exceptionLogger: ExceptionLogger,
) {

    fun create(baseUrl: String): UserAuthorizedApiService {
        val client = httpClientCreator.create(
            JwtRefreshInterceptor(userJwtTokensProvider, jwtTokenExpirationChecker, expiredJwtTokenRefresher),
            ResponseRetryInterceptor(userAuthInitializer, userJwtTokensProvider, authResponseHandler, exceptionLogger),
        )
        return createRetrofit(baseUrl, client, moshi).create(UserAuthorizedApiService::class.java)
    }
}
