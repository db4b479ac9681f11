package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A tile leading on to a related item, such as another nutrient, by its id.
 */
@JsonClass(generateAdapter = true)
data class Box(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "image") val image: Image
)
