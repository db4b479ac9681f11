/*
 * Holds one parsed item: a name, an image, an optional source URI, info sections, and boxes read
 * from the nutrientBoxes key.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FenleFen(
    @Json(name = "name") val name: String,
    @Json(name = "image") val image: Image,
    @Json(name = "sourceUri") val sourceUri: String?,
    @Json(name = "sections") val sections: List<InfoSection>,
    @Json(name = "nutrientBoxes") val boxes: List<Box>
)
