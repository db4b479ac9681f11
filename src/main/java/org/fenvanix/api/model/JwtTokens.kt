/*
 * Holds an access token and a refresh token, both non-null strings, mapped to JSON keys of the
 * same names.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JwtTokens(
        @Json(name = "accessToken") val accessToken: String,
        @Json(name = "refreshToken") val refreshToken: String
)
