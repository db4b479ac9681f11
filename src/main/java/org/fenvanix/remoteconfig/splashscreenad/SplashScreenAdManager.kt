package org.fenvanix.remoteconfig.splashscreenad

import app.remoteconfig.RemoteConfigRepository
import time.TimeProvider

/**
 * The splash screen ad of remote config, while today lies within its display dates.
 */
class SplashScreenAdManager(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val timeProvider: TimeProvider,
) {

    fun getSplashScreenAd(): SplashScreenAd? {
        val ad = remoteConfigRepository.splashScreenAd ?: return null
        val now = timeProvider.currentMillis()
        return ad.takeIf { now >= it.displayDate.getStartMillis() && now < it.displayDate.getEndOfDayMillis() }
    }
}
