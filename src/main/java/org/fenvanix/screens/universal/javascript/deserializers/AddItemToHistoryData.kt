/*
 * Three required string fields, type, id and source, each mapped to the JSON key of the same name.
 */
package org.fenvanix.screens.universal.javascript.deserializers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddItemToHistoryData(
    @Json(name = "type")
    val type: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "source")
    val source: String,
)
