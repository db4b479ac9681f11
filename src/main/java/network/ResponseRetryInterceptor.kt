/*
 * Makes sure the user is set up, sends the request with the current bearer token, and lets the
 * auth response handler decide whether to resend once. A successful token refresh resends with the
 * new token, and a missing user reruns setup first. Any other outcome returns the first response.
 */
package network

import app.crashlytics.ExceptionLogger
import app.user.UserAuthInitializer
import okhttp3.Interceptor
import okhttp3.Response
import app.user.UserJwtTokensProvider
import auth.BearerTokenFormatter
import jwt.AuthResponseHandler
import app.auth.JwtErrorAction
import java.io.IOException

internal class ResponseRetryInterceptor(
    private val userRegistrar: UserAuthInitializer,
    private val userJwtTokensProvider: UserJwtTokensProvider,
    private val responseHandler: AuthResponseHandler,
    private val logger: ExceptionLogger,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var response = proceedWithRetry(chain)

        when (responseHandler.handle(response)) {
            JwtErrorAction.TOKEN_REFRESH_SUCCESS -> {
                // The first response is closed before a second call so that its body and
                // connection are released.
                response.close()
                response = addAuthHeaderAndProceed(chain)
            }
            JwtErrorAction.USER_NOT_EXISTS -> {
                response.close()
                response = proceedWithRetry(chain)
            }
            JwtErrorAction.TOKEN_REFRESH_UNKNOWN_ERROR,
            JwtErrorAction.NO_ACTION -> { /* no-op */ }
        }

        return response
    }

    private fun proceedWithRetry(chain: Interceptor.Chain): Response {
        try {
            userRegistrar.ensureUserSetup()
        } catch (ioException: IOException) {
            throw ioException
        } catch (e: Exception) {
            // Setup failures reach OkHttp only as IOException: wrapped IO errors are unwrapped,
            // and anything else is logged and then wrapped.
            if (e is RuntimeException && e.cause is IOException) {
                throw e.cause as IOException
            } else {
                logger.log(e)
                throw IOException(e)
            }
        }
        return addAuthHeaderAndProceed(chain)
    }

    private fun addAuthHeaderAndProceed(chain: Interceptor.Chain): Response {
        val newRequest = chain.request()
            .newBuilder()
            .addHeader(
                "Authorization",
                requireNotNull(BearerTokenFormatter.format(userJwtTokensProvider.getAccessToken()))
            )
            .build()

        return chain.proceed(newRequest)
    }
}
