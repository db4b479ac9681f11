/*
 * Holds two required integers read from the JSON keys "default" and "premium".
 */
package org.fenvanix.remoteconfig.newbadge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BadgeNewDisplayTime(
  @Json(name = "default") val default: Int,
  @Json(name = "premium") val premium: Int
)
