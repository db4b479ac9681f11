/*
 * Pairs a required url with optional link text, mapped from JSON by Moshi.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Source(
    @Json(name = "text")
    val text: String?,
    @Json(name = "url")
    val url: String
)
