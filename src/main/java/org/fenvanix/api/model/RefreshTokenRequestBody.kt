/*
 * Holds a refresh token serialized as a one-field JSON object.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshTokenRequestBody(
    @Json(name = "refreshToken")
    val refreshToken: String
)
