package api.errors

import E8.h_2
import okhttp3.ResponseBody
import org.fenvanix.api.model.ApiResponseError

class ApiResponseErrorDeserializer(
        private val jsonAdapter: h_2<ApiResponseError>
) {

    fun deserialize(body: ResponseBody?): ApiResponseError? {
        if (body == null) {
            return null
        }
        // A body that cannot be read or parsed gives null instead of throwing.
        return try {
            return jsonAdapter.c(body.string())
        } catch (exception: Exception) {
            null
        }
    }
}
