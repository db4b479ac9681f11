/*
 * Carries the uuid returned for an uploaded product photo as photoUuid.
 */
package org.fenvanix.api.model.addproduct

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadProductPhotoResponse(
    @Json(name = "uuid")
    val photoUuid: String
)
