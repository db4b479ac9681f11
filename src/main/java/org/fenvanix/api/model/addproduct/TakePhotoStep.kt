/*
 * Describes a photo-capture step: its title, the submitStepField name, a nested tooltip, the
 * upload URL and a crop flag are non-null, while skipLabel alone may be null.
 */
package org.fenvanix.api.model.addproduct

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TakePhotoStep(
    @Json(name = "title") val title: String,
    @Json(name = "submitStepField") val submitStepField: String,
    @Json(name = "tooltip") val tooltip: Tooltip,
    @Json(name = "skipLabel") val skipLabel: String?,
    @Json(name = "imageUploadUrl") val imageUploadUrl: String,
    @Json(name = "crop") val crop: Boolean
)
