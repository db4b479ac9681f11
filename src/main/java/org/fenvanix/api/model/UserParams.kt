/*
 * Carries a single flag, gdprAccepted, as a one-key JSON object.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserParams(
    @Json(name = "gdprAccepted") val gdprAccepted: Boolean,
)
