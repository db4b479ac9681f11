/*
 * Reads the two carousel timing values from the remote config once, at construction, under
 * different local names.
 */
package app.home

import app.remoteconfig.CarouselRemoteConfig

class FeatureFlagValues(featureFlags: CarouselRemoteConfig) {
    val sessionTimeout = featureFlags.carouselContinueRotationTime
    val refreshInterval = featureFlags.carouselRotationTime
}
