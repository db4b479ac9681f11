/*
 * Moshi model for the page's remove-product JSON, holding one required "ean" string.
 */
package org.fenvanix.screens.scanner.compare.javascript.deserializers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveProductFromDynamicScannerData(
    @Json(name = "ean") val ean: String,
)
