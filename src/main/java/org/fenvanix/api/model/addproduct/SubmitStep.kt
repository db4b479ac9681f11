/*
 * Holds a submit step's copy and its URL, both required non-null strings.
 */
package org.fenvanix.api.model.addproduct

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitStep(
    @Json(name = "submitCopy") val submitCopy: String,
    @Json(name = "url") val url: String
)
