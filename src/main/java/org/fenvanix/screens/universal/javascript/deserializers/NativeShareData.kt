/*
 * Share payload of three required strings; the imageUrl property reads and writes the JSON key
 * image.
 */
package org.fenvanix.screens.universal.javascript.deserializers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NativeShareData(
    @Json(name = "url")
    val url: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "image")
    val imageUrl: String,
)
