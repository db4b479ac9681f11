/*
 * Maps a JWT error reported by a web view to a JwtErrorAction: a regular token refresh, an
 * expired-token refresh, clearing local user data, or nothing. A reported token that differs from
 * the current access token goes straight to the expired-token refresher before the HTTP status is
 * looked at. Otherwise the status and error code pick the branch. For 400/404 and two of the 401
 * cases an event is logged with the stored tokens stripped of their signature part.
 */
package app.auth

import app.crashlytics.ExceptionLogger
import app.userdata.ClearAllUserDataAction
import java.io.IOException
import app.user.UserJwtTokensProvider
import webview.WebViewJwtError

class WebViewJwtErrorHandler(
    private val tokenRefresher: TokenRefresher,
    private val expiredJwtTokenRefresher: ExpiredJwtTokenRefresher,
    private val errorCodeValidator: ErrorCodeValidator,
    private val userDataCleaner: ClearAllUserDataAction,
    private val userJwtTokensProvider: UserJwtTokensProvider,
    private val logger: ExceptionLogger,
) {

    @Throws(IOException::class)
    fun handleWebViewJwtError(webViewJwtError: WebViewJwtError): JwtErrorAction {
        // The error was reported for a token other than the current access token
        if (webViewJwtError.token != null && userJwtTokensProvider.getAccessToken() != webViewJwtError.token) {
            // This check runs before any status check, so a stale token is refreshed whatever HTTP
            // code came with it; a null token skips it.
            return expiredJwtTokenRefresher.refresh()
        }

        // Any status other than 400, 401 or 404 returns NO_ACTION without logging.
        return when (webViewJwtError.httpCode) {
            404, 400 -> {
                // The logged tokens pass through withoutSignature: "h.p.s" is logged as "h.p", a
                // token with no dot as an empty string, and null stays null.
                logger.log(
                    JwtErrorEvent(
                        jwtErrorCode = webViewJwtError.errorCode,
                        accessToken = userJwtTokensProvider.getAccessToken().withoutSignature(),
                        refreshToken = userJwtTokensProvider.getRefreshToken().withoutSignature(),
                    )
                )
                // Only a user-not-found code clears local data; other 400/404 codes are logged and
                // then ignored.
                if (errorCodeValidator.isUserNotFound(webViewJwtError.errorCode)) {
                    userDataCleaner.execute()
                    JwtErrorAction.USER_NOT_EXISTS
                } else {
                    JwtErrorAction.NO_ACTION
                }
            }
            401 -> {
                // Branches are tested in order, so an error code that several validator checks
                // accept takes the first matching branch.
                when {
                    errorCodeValidator.needsTokenRefresh(webViewJwtError.errorCode) -> {
                        logger.log(
                            JwtErrorEvent(
                                jwtErrorCode = webViewJwtError.errorCode,
                                accessToken = userJwtTokensProvider.getAccessToken().withoutSignature(),
                                refreshToken = userJwtTokensProvider.getRefreshToken().withoutSignature(),
                            )
                        )
                        tokenRefresher.refresh()
                    }
                    // Expired tokens are refreshed without a log entry, unlike the neighbouring
                    // branches.
                    errorCodeValidator.isTokenExpired(webViewJwtError.errorCode) -> expiredJwtTokenRefresher.refresh()
                    errorCodeValidator.isRefreshFailed(webViewJwtError.errorCode) -> {
                        logger.log(
                            JwtErrorEvent(
                                jwtErrorCode = webViewJwtError.errorCode,
                                accessToken = userJwtTokensProvider.getAccessToken().withoutSignature(),
                                refreshToken = userJwtTokensProvider.getRefreshToken().withoutSignature(),
                            )
                        )
                        expiredJwtTokenRefresher.refresh()
                    }
                    else -> JwtErrorAction.NO_ACTION
                }
            }
            else -> JwtErrorAction.NO_ACTION
        }
    }

    // Keeps only the header and claims of a JWT so the logged value cannot be used as a credential
    @Suppress("UNCHECKED_CAST")
    private fun <T : String?> T.withoutSignature(): T =
        this?.substringBeforeLast('.', missingDelimiterValue = "") as T
}
