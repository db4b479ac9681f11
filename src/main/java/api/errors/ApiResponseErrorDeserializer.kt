/*
 * Parses an HTTP error body into an ApiResponseError with a Moshi adapter, returning null when the
 * body is absent or reading or parsing throws any exception.
 */
package api.errors

import com.squareup.moshi.JsonAdapter
import okhttp3.ResponseBody
import org.fenvanix.api.model.ApiResponseError

class ApiResponseErrorDeserializer(
        private val jsonAdapter: JsonAdapter<ApiResponseError>
) {

    fun deserialize(body: ResponseBody?): ApiResponseError? {
        if (body == null) {
            return null
        }
        return try {
            return jsonAdapter.fromJson(body.string())
        } catch (exception: Exception) {
            null
        }
    }
}
