/*
 * Pairs a button name with its deeplink string, and both are non-null.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HabitsSectionButton(
    @Json(name = "name") val name: String,
    @Json(name = "deeplink") val deeplink: String
)
