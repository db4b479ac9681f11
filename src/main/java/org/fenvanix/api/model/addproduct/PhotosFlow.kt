package org.fenvanix.api.model.addproduct

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Groups a list of photo steps with one submit step, and both JSON keys are required.
 */
@JsonClass(generateAdapter = true)
data class PhotosFlow(
        @Json(name = "takePhotoSteps") val takePhotoSteps: List<TakePhotoStep>,
        @Json(name = "submitStep") val submitStep: SubmitStep
)
