/*
 * Runs synchronously on the caller's thread and turns the server's reply into a JwtErrorAction. On
 * success it stores the new tokens. On an error body with USER_NOT_FOUND it clears all user data.
 * Any other reply is logged and reported as an unknown error.
 */
package app.auth

import api.errors.ApiErrorCode
import app.crashlytics.ExceptionLogger
import app.user.UserJwtTokensProvider
import app.user.UserPreferencesSaver
import app.userdata.ClearAllUserDataAction
import java.io.IOException
import org.fenvanix.api.communication.NoAuthApiService
import org.fenvanix.api.model.RefreshTokenRequestBody
import retrofit2.HttpException

/**
 * Trades the refresh token for a new pair of tokens. A user the server no longer knows has all its
 * data cleared, so that it is registered anew.
 */
class TokenRefresher(
    private val noAuthApiService: NoAuthApiService,
    private val userPreferencesSaver: UserPreferencesSaver,
    private val userJwtTokensProvider: UserJwtTokensProvider,
    private val apiErrorChecker: ApiErrorChecker,
    private val clearAllUserDataAction: ClearAllUserDataAction,
    private val exceptionLogger: ExceptionLogger,
) {

    @Throws(IOException::class)
    fun refresh(): JwtErrorAction {
        // Without a refresh token there is nothing to trade, so no call is made.
        val refreshToken = userJwtTokensProvider.getRefreshToken() ?: return JwtErrorAction.TOKEN_REFRESH_UNKNOWN_ERROR
        // execute blocks; a network failure surfaces as the declared IOException rather than as an
        // action.
        val response = noAuthApiService.refreshJwtTokens(RefreshTokenRequestBody(refreshToken)).execute()
        val jwtTokens = response.body()
        return when {
            // A successful reply with an empty body does not count as success and falls through to
            // the checks below.
            response.isSuccessful && jwtTokens != null -> {
                userPreferencesSaver.saveTokens(jwtTokens)
                JwtErrorAction.TOKEN_REFRESH_SUCCESS
            }
            apiErrorChecker.bodyHasErrorCode(response.errorBody(), ApiErrorCode.USER_NOT_FOUND) -> {
                clearAllUserDataAction.execute()
                JwtErrorAction.USER_NOT_EXISTS
            }
            else -> {
                // Wraps the reply so the log shows its HTTP status.
                exceptionLogger.log(HttpException(response))
                JwtErrorAction.TOKEN_REFRESH_UNKNOWN_ERROR
            }
        }
    }
}
