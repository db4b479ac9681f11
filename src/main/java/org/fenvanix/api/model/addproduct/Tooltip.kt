/*
 * Holds two short tooltip texts, read from JSON names that differ from the property names.
 */
package org.fenvanix.api.model.addproduct

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tooltip(
    @Json(name = "duringPhotoShort") val takePhotoShort: String,
    @Json(name = "duringCropShort") val cropPhotoShort: String
)
