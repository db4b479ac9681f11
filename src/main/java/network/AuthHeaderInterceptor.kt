/*
 * Adds a bearer Authorization header from the stored access token, if there is one, then sends the
 * request. Every response's code and a copy of its body go to the user-data cleaner before the
 * response is returned.
 */
package network

import okhttp3.Interceptor
import okhttp3.Response
import app.user.UserJwtTokensProvider
import auth.BearerTokenFormatter
import app.user.cleanup.InvalidResponseUserDataCleaner

internal class AuthHeaderInterceptor(
    private val userJwtTokensProvider: UserJwtTokensProvider,
    private val invalidResponseUserDataCleaner: InvalidResponseUserDataCleaner,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder()

        userJwtTokensProvider.getAccessToken()?.let {
            newRequest.addHeader(
                "Authorization",
                BearerTokenFormatter.format(it)
            )
        }

        val response = chain.proceed(newRequest.build())

        // peekBody buffers the body without consuming it, so callers can still read the response
        // afterwards.
        invalidResponseUserDataCleaner.clean(
            code = response.code,
            errorBody = response.peekBody(Long.MAX_VALUE),
        )

        return response
    }
}
