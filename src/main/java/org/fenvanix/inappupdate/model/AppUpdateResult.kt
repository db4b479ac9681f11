/*
 * Carries two JSON flags: the key "information" is read into voluntary and "force" into forced.
 */
package org.fenvanix.inappupdate.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppUpdateResult(
  @Json(name = "information") val voluntary: Boolean,
  @Json(name = "force") val forced: Boolean
)
