/*
 * Maps an OnboardingScreenType to its value string and back. An unmatched string makes first throw
 * NoSuchElementException.
 */
package org.fenvanix.remoteconfig.onboarding

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import onboarding2.OnboardingScreenType

class OnboardingScreenTypeAdapter {

  /**
   * If two constants share a value, the one declared first is returned.
   */
  @FromJson
  fun fromJson(type: String): OnboardingScreenType =
    OnboardingScreenType.values().first { it.value == type }

  @ToJson
  fun toJson(cellType: OnboardingScreenType): String = cellType.value
}
