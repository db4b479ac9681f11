/*
 * Describes one onboarding screen as five required JSON fields. generateAdapter is false, so no
 * adapter is generated for it. Its screenType maps to and from a string through
 * OnboardingScreenTypeAdapter.
 */
package org.fenvanix.remoteconfig.onboarding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import onboarding2.OnboardingScreenType

@JsonClass(generateAdapter = false)
data class OnboardingScreenApiModel(
  @Json(name = "buttonTitle") val buttonTitle: String,
  @Json(name = "imageUrl") val imageUrl: String,
  @Json(name = "screenType") val screenType: OnboardingScreenType,
  @Json(name = "subtitle") val subtitle: String,
  @Json(name = "title") val title: String
)
