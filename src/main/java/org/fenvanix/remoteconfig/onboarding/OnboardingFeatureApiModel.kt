/*
 * Pairs a variant name with its ordered list of onboarding screens; both are required when parsed.
 */
package org.fenvanix.remoteconfig.onboarding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingFeatureApiModel(
  @Json(name = "variantName") val variantName: String,
  @Json(name = "onboardingScreens") val onboardingScreens: List<OnboardingScreenApiModel>
)
