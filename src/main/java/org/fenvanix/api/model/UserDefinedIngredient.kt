/*
 * One user-defined ingredient entry: a name, a positive flag and a matchingWords string, each
 * stored under the JSON key of the same name.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDefinedIngredient(
    @Json(name = "name") val name: String,
    @Json(name = "positive") val positive: Boolean,
    @Json(name = "matchingWords") val matchingWords: String,
)
