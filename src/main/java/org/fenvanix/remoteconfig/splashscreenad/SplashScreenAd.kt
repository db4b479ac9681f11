/*
 * Remote config entry for a splash-screen ad, holding its display date range, how long it shows,
 * and its image address.
 */
package org.fenvanix.remoteconfig.splashscreenad

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SplashScreenAd(
  @Json(name = "displayDate") val displayDate: DisplayDate,
  @Json(name = "displayTimeInMilliseconds") val displayTimeInMilliseconds: Long,
  @Json(name = "imageURL") val imageUrl: String
)
