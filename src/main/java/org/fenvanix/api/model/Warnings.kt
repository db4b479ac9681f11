/*
 * Carries the edit timestamp from the required JSON key "dateEdit".
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Warnings(
    @Json(name = "dateEdit") val dateEdit: Date
)
