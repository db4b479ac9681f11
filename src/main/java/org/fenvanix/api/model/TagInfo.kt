/*
 * Holds the tag details that TagInfoJsonAdapter reads and writes as JSON, with every property
 * required and none of them nullable.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagInfo(
    @Json(name = "name")
    val name: String,
    @Json(name = "image")
    val image: Image,
    @Json(name = "sources")
    val sources: List<Source>,
    @Json(name = "sections")
    val sections: List<InfoSection>,
    @Json(name = "boxes")
    val boxes: List<Box>
)
