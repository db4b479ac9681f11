/*
 * Holds a pair of required header and content strings, which Moshi reads from and writes to JSON.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoSection(
        @Json(name = "header") val header: String,
        @Json(name = "content") val content: String
                      )
