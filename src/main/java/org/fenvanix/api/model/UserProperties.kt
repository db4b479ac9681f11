/*
 * The user's GDPR flag, two ids that may be null, and the ingredient settings nested as a
 * UserIngredients object.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProperties(
    @Json(name = "gdprAccepted") val gdprAccepted: Boolean,
    @Json(name = "clevertapId") val cleverTapId: String?,
    @Json(name = "adUserId") val adUserId: String?,
    @Json(name = "ingredients") val ingredients: UserIngredients
)
