/*
 * Checks whether an HTTP response or a response body carries a given API error code by
 * deserializing the body into an ApiResponseError and comparing its errorCode. hasErrorCode reads
 * a peeked copy of the response body, so the original stream stays unread for later consumers;
 * bodyHasErrorCode works on a body the caller already holds.
 */
package app.auth

import api.errors.ApiErrorCode
import api.errors.ApiResponseErrorDeserializer
import java.io.IOException
import okhttp3.Response
import okhttp3.ResponseBody
import org.fenvanix.api.model.ApiResponseError

class ApiErrorChecker(
    private val apiResponseErrorDeserializer: ApiResponseErrorDeserializer,
) {

    private fun extractErrorCode(response: Response): ApiErrorCode? {
        return parseErrorCode(readResponseBody(response))
    }

    private fun parseErrorCode(body: ResponseBody?): ApiErrorCode? {
        val apiResponseError: ApiResponseError? = apiResponseErrorDeserializer.deserialize(body)
        return apiResponseError?.errorCode
    }

    private fun readResponseBody(response: Response): ResponseBody? {
        var cachedResponseBody: ResponseBody? = null
        try {
            // peekBody with Long.MAX_VALUE copies the whole body into a separate ResponseBody
            // without consuming the response's own stream.
            cachedResponseBody = response.peekBody(java.lang.Long.MAX_VALUE)
        } catch (ignored: IOException) {
            // An unreadable body is treated as having no error code
        }
        return cachedResponseBody
    }

    fun hasErrorCode(response: Response, apiErrorCodeToCheck: ApiErrorCode): Boolean {
        // A null code from an unreadable or non-error body never equals the non-null expected
        // code, so such responses yield false.
        return extractErrorCode(response) == apiErrorCodeToCheck
    }

    fun bodyHasErrorCode(body: ResponseBody?, expectedApiErrorCode: ApiErrorCode): Boolean {
        return parseErrorCode(body) == expectedApiErrorCode
    }
}
