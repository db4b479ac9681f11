/*
 * Holds one brand entry from JSON: a required uuid, image and internal name, plus a deeplink that
 * may be absent or null.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandsSectionBrand(
    @Json(name = "uuid")
    val uuid: String,
    @Json(name = "image")
    val image: Image,
    @Json(name = "deeplink")
    val deeplink: String?,
    @Json(name = "internalName")
    val imageInternalName: String
)
