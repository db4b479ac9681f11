/*
 * Holds the one required string that a JSON object carries under its "ean" key.
 */
package org.fenvanix.screens.universal.javascript.deserializers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveProductFromDynamicScannerData(
    @Json(name = "ean") val ean: String
)
