/*
 * Holds one habit read from or written to JSON through Moshi. Every property is non-null, so a
 * JSON object that lacks any of these keys, or holds null for one, fails to parse.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Habit(
    @Json(name = "description") val description: String,
    @Json(name = "image") val image: org.fenvanix.api.model.Image,
    @Json(name = "shortDescription") val shortDescription: String,
    @Json(name = "title") val title: String,
    @Json(name = "uuid") val uuid: String,
    @Json(name = "visibleForNewUsers") val visibleForNewUsers: Boolean
)
