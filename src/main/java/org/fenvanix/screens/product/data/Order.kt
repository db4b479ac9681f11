/*
 * Maps a JSON object of nine integer fields, each bound by @Json to the key of the same name.
 * Moshi generates the adapter at build time, and a missing key makes parsing fail because these
 * Ints are non-null.
 */
package org.fenvanix.screens.product.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Order(
    @Json(name = "alternatives") val alternatives: Int,
    @Json(name = "ingredients") val ingredients: Int,
    @Json(name = "nutrients") val nutrients: Int,
    @Json(name = "miriZo") val miriZo: Int,
    @Json(name = "tags") val tags: Int,
    @Json(name = "automatic") val automatic: Int,
    @Json(name = "shops") val shops: Int,
    @Json(name = "rating") val rating: Int,
    @Json(name = "promotedManufacturer") val promotedManufacturer: Int


)
