/*
 * Pairs a property name with an optional typed value, read from and written to JSON through Moshi.
 */
package org.fenvanix.screens.universal.javascript

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebViewEventProperty(
        @Json(name = "name")
        val name: String,
        @Json(name = "value")
        val value: WebViewEventPropertyValue?,
)
