/*
 * An event name and an optional list of properties, read from the JSON keys "eventName" and
 * "properties".
 */
package org.fenvanix.screens.universal.javascript.deserializers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.fenvanix.screens.universal.javascript.WebViewEventProperty

@JsonClass(generateAdapter = true)
data class WebViewEventData(
    @Json(name = "eventName") val eventName: String,
    @Json(name = "properties") val properties: List<WebViewEventProperty>?
)
