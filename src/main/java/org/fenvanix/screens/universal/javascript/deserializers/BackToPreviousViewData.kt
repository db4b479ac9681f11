/*
 * Carries a single required refresh flag read from JSON.
 */
package org.fenvanix.screens.universal.javascript.deserializers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BackToPreviousViewData(
    @Json(name = "refresh")
    val refresh: Boolean,
)
