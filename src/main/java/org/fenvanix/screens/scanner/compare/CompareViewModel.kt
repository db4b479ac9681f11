/*
 * Runs a web-view compare screen by exposing a screen state plus a set of event LiveData holders
 * that the view observes. loadInitialData sets Loading and publishes the platform-tagged URL and
 * the user's access token. The web view then reports back through onConnectionUrlError,
 * onServerUrlReached and showIdleIfNoError. An emitted error sets a flag that keeps
 * showIdleIfNoError from replacing it with Content until restart clears the flag and goes back to
 * Loading. Separately, removeProductFromDynamicScanner parses JSON sent from the page and drops
 * that EAN from ProductStateStore.
 */
package org.fenvanix.screens.scanner.compare

import analytics2.CompositeEventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.user.UserJwtTokensProvider
import webview.CompareViewModelArgs as ConfigValue
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.lifecycle.events.SingleLiveEvent
import org.fenvanix.screens.error.StandardError
import org.fenvanix.screens.scanner.dynamic.ProductStateStore
import org.fenvanix.screens.universal.WebViewState
import app.scanner.remove.RemoveProductDataParser
import app.platform.PlatformUrlTagger
import tracking.RetryClickedEvent
import webview2.LoadingEvent
import webview2.OpenProductEvent
import webview2.UrlComparator
import webview2.WebViewCache
import webview2.WebViewCookies
import webview2.WebViewNavigation
import webview2.WebViewSettings

/**
 * Built through the assisted Factory below, which supplies initData for each screen while the
 * other constructor parameters are injected.
 */
class CompareViewModel @AssistedInject constructor(
    @Assisted private val initData: ConfigValue,
    private val removeProductFromDynamicScannerJsonDeserializer: RemoveProductDataParser,
    private val dynamicScannerProductManager: ProductStateStore,
    private val webViewUriService: PlatformUrlTagger,
    private val urlsDomainsComparator: UrlComparator,
    private val appTracker: CompositeEventTracker,
    private val userJwtTokensProvider: UserJwtTokensProvider,
) : ViewModel() {

    private val mutableScannerState = MutableLiveData<WebViewState>()
    val scannerState: LiveData<WebViewState> = mutableScannerState

    private val mutableOpenProductEvent = SingleLiveEvent<OpenProductEvent>()
    val openProductEvent: LiveData<OpenProductEvent> = mutableOpenProductEvent

    private val mutableShowContentEvent = SingleLiveEvent<WebViewCache>()
    val showContentEvent: LiveData<WebViewCache> = mutableShowContentEvent

    private val mutableDialogEvent = SingleLiveEvent<WebViewNavigation>()
    val dialogEvent: LiveData<WebViewNavigation> = mutableDialogEvent

    private val mutableFinishEvent = SingleLiveEvent<WebViewCookies>()
    val finishEvent: LiveData<WebViewCookies> = mutableFinishEvent

    private val mutableLoadingEvent = SingleLiveEvent<LoadingEvent>()
    private val loadingEvent: LiveData<LoadingEvent> = mutableLoadingEvent

    private val mutableRetryEvent = SingleLiveEvent<WebViewSettings>()
    val retryEvent: LiveData<WebViewSettings> = mutableRetryEvent

    private val mutableWebViewUrl = MutableLiveData<String>()
    val webViewUrl: LiveData<String> = mutableWebViewUrl

    private val mutableJwtToken = MutableLiveData<String>()
    val jwtToken: LiveData<String> = mutableJwtToken

    private var paused = false
    /**
     * Set only by emitError and cleared only by restart; showIdleIfNoError reads it.
     */
    private var errorEmitted = false

    // Remembers the error so that a later idle state does not hide it.
    private fun emitError(error: WebViewState.Error) {
        errorEmitted = true
        mutableScannerState.value = error
    }

    fun onRetry() {
        appTracker.track(RetryClickedEvent())
        mutableRetryEvent.setValue(WebViewSettings)
    }

    fun onActionClicked() {
        // Only the exact Content state sends retryEvent. Loading, Error, or a state never set
        // (null) sends openProductEvent instead. For example, after onServerUrlReached has set
        // Error, a click opens the product.
        if (scannerState.value == WebViewState.Content) {
            mutableRetryEvent.setValue(WebViewSettings)
        } else {
            mutableOpenProductEvent.setValue(OpenProductEvent)
        }
    }

    fun loadInitialData() {
        mutableScannerState.value = WebViewState.Loading
        // Only the loaded URL gets the platform parameter. The connection check below compares against
        // the untagged initData.url.
        mutableWebViewUrl.value = webViewUriService.addPlatformParamToUrl(initData.url)
        mutableJwtToken.value = userJwtTokensProvider.getAccessToken()
    }

    fun showIdleIfNoError() {
        // Example: a connection error arrives, then the page reports it finished. This call does
        // nothing, so Error stays on screen.
        if (!errorEmitted) {
            mutableScannerState.value = WebViewState.Content
        }
    }

    fun onConnectionUrlError(url: String) {
        // Failures on URLs that the comparator does not treat as the same site as initData.url are
        // ignored, so they never change the state.
        if (urlsDomainsComparator.isSameSite(url, initData.url)) {
            emitError(
                WebViewState.Error(StandardError.CONNECTION),
            )
        }
    }

    fun onServerUrlReached(url: String) {
        // Unlike the same-site check above, this needs an exact string match with initData.url or its tagged form.
        if (url == initData.url || url == webViewUriService.addPlatformParamToUrl(initData.url)) {
            emitError(
                WebViewState.Error(StandardError.SERVER),
            )
        }
    }

    fun removeProductFromDynamicScanner(eanData: String) {
        // When parsing returns null, nothing is removed and no error is reported.
        removeProductFromDynamicScannerJsonDeserializer.parse(eanData)?.let { data ->
            dynamicScannerProductManager.removeProduct(data.ean)
        }
    }

    fun restart() {
        // Clearing errorEmitted here lets the next showIdleIfNoError move to Content again, so
        // restart must run before a retried page finishes.
        mutableScannerState.value = WebViewState.Loading
        mutableShowContentEvent.setValue(WebViewCache)
        paused = false
        errorEmitted = false
    }

    fun onPause() {
        // errorEmitted is left untouched. An earlier error is replaced on screen but still blocks
        // showIdleIfNoError until restart.
        mutableScannerState.value = WebViewState.Content
        paused = true
    }

    /**
     * Hilt/Dagger generates the implementation; callers pass initData and receive a fully wired
     * CompareViewModel.
     */
    @AssistedFactory
    interface Factory {
        fun create(initData: ConfigValue): CompareViewModel
    }
}
