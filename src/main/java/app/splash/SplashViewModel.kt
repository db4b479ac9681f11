/*
 * Decides how long the splash stays up before posting SplashNavigation. onCreated picks one of
 * three paths. On the first session it waits until the remote config fetch reports SUCCESS or
 * FAILURE, bounded by an 8000 ms timer. Otherwise, if an ad is configured, it posts the ad URL and
 * waits for the ad's display time. With neither, it navigates at once. The timer, fetch and ad
 * paths all end in finishSplash, and timerFinished and adShowing are shared between these
 * coroutines and shouldShowAd.
 */
package app.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.crashlytics.ExceptionLogger
import app.lifecycle.events.SingleLiveEvent
import app.version.BuildNumberProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.remoteconfig.FetchRemoteConfigStatus
import app.remoteconfig.FetchRemoteConfigStatusManager
import org.fenvanix.remoteconfig.splashscreenad.SplashScreenAd
import org.fenvanix.remoteconfig.splashscreenad.SplashScreenAdManager

class SplashViewModel(
    numberOfSessionsProvider: BuildNumberProvider,
    private val fetchRemoteConfigStatusManager: FetchRemoteConfigStatusManager,
    private val exceptionLogger: ExceptionLogger,
    private val splashScreenAdManager: SplashScreenAdManager
) : ViewModel() {

    private var splashTimerJob: Job? = null
    private var fetchStatusJob: Job? = null
    private var adTimerJob: Job? = null
    var timerFinished = false
    var adShowing = false

    /**
     * Computed once, on first access; a build number of 0 counts as the first session.
     */
    private val firstSession by lazy {
        numberOfSessionsProvider.getBuildNumber() == 0
    }

    private val mutableNavigation = SingleLiveEvent<SplashNavigation>()
    val navigation: LiveData<SplashNavigation> = mutableNavigation

    private val mutableSplashAdUrl = SingleLiveEvent<String>()
    val splashAdUrl: LiveData<String> = mutableSplashAdUrl

    fun onCreated() {
        // The ad is read even on the first session but is used only on later sessions.
        val ad = splashScreenAdManager.getSplashScreenAd()
        if (firstSession) {
            launchSplashScreenTimer()
            launchFetchRemoteConfigStatusFlow()
        } else if (ad != null) {
            mutableSplashAdUrl.value = ad.imageUrl
            adTimerJob = viewModelScope.launch {
                adShowing = true
                delay(ad.displayTimeInMilliseconds)
                adShowing = false
                finishSplash()
            }
        } else {
            mutableNavigation.value = SplashNavigation
        }
    }

    /**
     * True only during the first session, before the timer runs out. adShowing cannot be true
     * then, since only the non-first-session ad path sets it.
     */
    fun shouldShowAd(): Boolean {
        return firstSession && !timerFinished && !adShowing
    }

    private fun launchSplashScreenTimer() {
        splashTimerJob = viewModelScope.launch {
            timerFinished = false
            // If no SUCCESS or FAILURE arrives within 8000 ms, the timeout is logged and the
            // splash ends anyway.
            delay(MAX_SPLASH_DELAY_MILLISECONDS.toLong())
            timerFinished = true
            exceptionLogger.log(SplashTimeoutException())
            finishSplash()
        }
    }

    private fun launchFetchRemoteConfigStatusFlow() {
        fetchStatusJob = viewModelScope.launch {
            fetchRemoteConfigStatusManager.status.collect {
                checkFetchRemoteConfigStatus(it)
            }
        }
    }

    private fun checkFetchRemoteConfigStatus(remoteConfigStatus: FetchRemoteConfigStatus) {
        when (remoteConfigStatus) {
            // Any other status keeps the splash waiting for a later status or for the timer.
            FetchRemoteConfigStatus.SUCCESS, FetchRemoteConfigStatus.FAILURE -> finishSplash()
            else -> Unit
        }
    }

    private fun finishSplash() {
        // Cancelling every job keeps a later event from posting a second navigation. For example,
        // a fetch result that arrives after the timeout.
        splashTimerJob?.cancel()
        fetchStatusJob?.cancel()
        adTimerJob?.cancel()
        mutableNavigation.value = SplashNavigation
    }

    companion object {
        private const val MAX_SPLASH_DELAY_MILLISECONDS = 8000
    }
}
