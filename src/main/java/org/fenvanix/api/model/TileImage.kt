/*
 * Describes an image tile with an id, an image, an optional deeplink, flags and an edit date. The
 * JSON keys "internalName" and "dateEdit" map to imageInternalName and editDate.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class TileImage(
    @Json(name = "uuid")
    val uuid: String,
    @Json(name = "image")
    val image: Image,
    @Json(name = "deeplink")
    val deeplink: String?,
    @Json(name = "internalName")
    val imageInternalName: String,
    @Json(name = "shadow")
    val shadow: Boolean,
    @Json(name = "dateEdit")
    val editDate: Date,
    @Json(name = "premium")
    val premium: Boolean
)
