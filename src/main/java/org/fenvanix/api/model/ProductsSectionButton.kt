/*
 * Name and deeplink of a section button, both required, mapped from the identical JSON keys.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductsSectionButton(
        @Json(name = "name")
        val name: String,
        @Json(name = "deeplink")
        val deeplink: String
)
