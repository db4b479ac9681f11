/*
 * Holds the JSON body sent by addProductToHistory: one required string under source.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddProductToHistoryRequest(
    @Json(name = "source") val source: String,
)
