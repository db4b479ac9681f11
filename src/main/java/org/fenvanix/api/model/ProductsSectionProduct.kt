/*
 * Holds one product entry decoded by Moshi; ean, name, score and image must be present and
 * non-null, while harmfulLevel and badgeImage may be missing or null.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductsSectionProduct(
        @Json(name = "ean")
        val ean: String,
        @Json(name = "name")
        val name: String,
        @Json(name = "harmfulLevel")
        val harmfulLevel: Int?,
        @Json(name = "score")
        val score: Score,
        @Json(name = "image")
        val image: Image,
        @Json(name = "badgeImage")
        val badgeImage: Image?
)
