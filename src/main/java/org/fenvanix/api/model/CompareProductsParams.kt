/*
 * Holds a required list of strings, serialized under the eans key.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompareProductsParams(
    @Json(name = "eans")
    val eans: List<String>
)
