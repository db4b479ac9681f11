/*
 * A user's ingredient settings: their own ingredients, stored under the JSON key userDefined, and
 * allergen ids as Longs.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserIngredients(
    @Json(name = "userDefined") val definedIngredients: List<UserDefinedIngredient>,
    @Json(name = "allergenIds") val allergenIds: List<Long>,
)
