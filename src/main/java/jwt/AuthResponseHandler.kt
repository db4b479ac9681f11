package jwt

import api.errors.ApiErrorCode
import app.auth.ApiErrorChecker
import app.auth.ExpiredJwtTokenRefresher
import app.auth.JwtErrorAction
import app.auth.TokenRefresher
import app.user.cleanup.InvalidResponseUserDataCleaner
import java.io.IOException
import okhttp3.Response

/**
 * Reads a refused response of an authorized call: an expired token is refreshed, one the server
 * rejects otherwise is replaced, and a user it doesn't know is cleared away.
 */
class AuthResponseHandler(
    private val apiErrorChecker: ApiErrorChecker,
    private val expiredJwtTokenRefresher: ExpiredJwtTokenRefresher,
    private val tokenRefresher: TokenRefresher,
    private val invalidResponseUserDataCleaner: InvalidResponseUserDataCleaner,
) {

    @Throws(IOException::class)
    fun handle(response: Response): JwtErrorAction = when {
        response.code == 401 && apiErrorChecker.hasErrorCode(response, ApiErrorCode.EXPIRED_JWT_TOKEN) ->
            expiredJwtTokenRefresher.refresh()
        response.code == 401 -> tokenRefresher.refresh()
        invalidResponseUserDataCleaner.clean(response.code, response.peekBody(Long.MAX_VALUE)) ->
            JwtErrorAction.USER_NOT_EXISTS
        else -> JwtErrorAction.NO_ACTION
    }
}
