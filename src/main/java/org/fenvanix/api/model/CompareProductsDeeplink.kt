/*
 * Wraps a single required, non-null deeplink string read from JSON.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompareProductsDeeplink(
    @Json(name = "deeplink")
    val deeplink: String
)
