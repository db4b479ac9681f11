/*
 * Turns a failure into a parsed API error body: only a Retrofit HttpException yields a result, by
 * handing its error body to the deserializer, and anything else gives null.
 */
package api.errors

import org.fenvanix.api.model.ApiResponseError
import retrofit2.HttpException

class ApiErrorResolver(private val apiResponseErrorDeserializer: ApiResponseErrorDeserializer) {

    fun extractApiError(throwable: Throwable): ApiResponseError? {
        val httpException = if (throwable is HttpException) {
            throwable
        } else {
            null
        }
        return httpException?.let {
            apiResponseErrorDeserializer.deserialize(it.response()?.errorBody())
        }
    }
}
