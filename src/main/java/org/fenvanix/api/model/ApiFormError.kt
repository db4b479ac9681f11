/*
 * Holds one field-level error: the field name and its message, both required.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiFormError(
    @Json(name = "field") val field: String,
    @Json(name = "message") val message: String
)
