/*
 * Holds the notch background colour string read from the JSON key "background".
 */
package org.fenvanix.screens.universal.javascript.deserializers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotchParamsData(
    @Json(name = "background") val backgroundColor: String
)
