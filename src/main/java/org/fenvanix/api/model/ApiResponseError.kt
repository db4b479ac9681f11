/*
 * Models an error response: HTTP status, API code, message and optional field errors.
 */
package org.fenvanix.api.model

import api.errors.ApiErrorCode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiResponseError(
    @Json(name = "status") val httpCode: Int,
    @Json(name = "code") val apiCode: Int,
    @Json(name = "message") val message: String,
    @Json(name = "errors") val errors: List<ApiFormError>?,
) {
    /**
     * Set once from apiCode at construction; it is not a constructor parameter, so equals,
     * hashCode and the JSON adapter ignore it.
     */
    val errorCode: ApiErrorCode? = ApiErrorCode.fromCode(apiCode)
}
