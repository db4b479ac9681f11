/*
 * Holds the personalization screen's loading state and turns page, bridge and button callbacks
 * into state changes and one-shot events for the activity. start() moves to Loading, marks
 * personalization as started and publishes the tagged URL and access token; page-loaded callbacks
 * then move to Content. Errors latch: once one is shown, load callbacks cannot replace it until
 * onRetry clears the flag. Long-lived values use MutableLiveData, while finish, reload, navigation
 * and other actions use SingleLiveEvent.
 */
package org.fenvanix.screens.personalization

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.user.UserJwtTokensProvider
import app.lifecycle.events.SingleLiveEvent
import webview.WebViewConfig as CardDefaults
import app.platform.PlatformUrlTagger
import org.fenvanix.screens.error.StandardError
import org.fenvanix.screens.universal.WebViewState
import personalization.PersonalizationFinishable
import personalization.PersonalizationStarter
import webview2.UrlComparator
import webview.CloseEvent as WebViewBack
import webview2.WebViewCache
import webview2.WebViewCookies
import webview2.WebViewNavigation
import webview2.WebViewSettings

class PersonalizationViewModel(
    private val initData: CardDefaults,
    private val webViewUriService: PlatformUrlTagger,
    private val urlsDomainsComparator: UrlComparator,
    private val userJwtTokensProvider: UserJwtTokensProvider,
    private val personalizationStartedManager: PersonalizationStarter,
    private val personalizationFinishedProvider: PersonalizationFinishable,
) : ViewModel() {

    /**
     * Keeps a late onPageLoaded or onWebViewLoaded from hiding an error; for example, a connection
     * error followed by onPageFinished for the failed page leaves the state at Error.
     */
    private var isErrorShowed = false

    private val _universalState = MutableLiveData<WebViewState>()
    val universalState: LiveData<WebViewState> = _universalState

    private val _finishEvent = SingleLiveEvent<WebViewBack>()
    val finishEvent: LiveData<WebViewBack> = _finishEvent

    private val _reloadEvent = SingleLiveEvent<WebViewCache>()
    val reloadEvent: LiveData<WebViewCache> = _reloadEvent

    private val _loadUrlEvent = SingleLiveEvent<WebViewNavigation>()
    val loadUrlEvent: LiveData<WebViewNavigation> = _loadUrlEvent

    private val _refreshEvent = SingleLiveEvent<WebViewCookies>()
    val refreshEvent: LiveData<WebViewCookies> = _refreshEvent

    private val _navigationEvent = SingleLiveEvent<WebViewSettings>()
    val navigationEvent: LiveData<WebViewSettings> = _navigationEvent

    private val _webViewUrl = MutableLiveData<String>()
    val webViewUrl: LiveData<String> = _webViewUrl

    private val _accessToken = MutableLiveData<String>()
    val accessToken: LiveData<String> = _accessToken

    private var isPageLoaded = false

    fun onBackRequested() {
        // With the page showing, back steps through the page's history; during loading or an error
        // it closes the screen.
        if (_universalState.value == WebViewState.Content){
            _navigationEvent.value = WebViewSettings
        } else {
            _finishEvent.value = WebViewBack
        }

    }

    fun onBackToPreviousView() {
        // postValue may be called from any thread and delivers on the main thread later, unlike
        // the setValue calls elsewhere.
        _finishEvent.postValue(WebViewBack)
    }

    fun start() {
        _universalState.value = WebViewState.Loading
        personalizationStartedManager.startPersonalization()
        // The URL must be set before the token: the activity's token observer reads webViewUrl and
        // fails if it is null.
        _webViewUrl.value = webViewUriService.addPlatformParamToUrl(initData.url)
        _accessToken.value = userJwtTokensProvider.getAccessToken()
    }

    fun onPageLoaded() {
        if (!isErrorShowed) {
            _universalState.value = WebViewState.Content
        }
    }

    fun onPersonalizationFinished() {
        personalizationFinishedProvider.setPersonalizationFinished(true)
    }

    fun onConnectionError(url: String) {
        // Any failing request on the same site counts, subresources included; failures on other
        // sites are ignored.
        if (urlsDomainsComparator.isSameSite(url, initData.url)) {
            showError(WebViewState.Error(StandardError.CONNECTION))
        }
    }

    fun onServerError(url: String) {
        // Only an exact match with the initial or tagged URL counts, so a server error on a page
        // asset does not show the error screen.
        if (url == initData.url || url == _webViewUrl.value)
            showError(WebViewState.Error(StandardError.SERVER))
    }

    fun onRetry() {
        // The flags are cleared after the reload request, so the next load callback can switch the
        // screen back to Content.
        _universalState.value = WebViewState.Loading
        _reloadEvent.value = WebViewCache
        isPageLoaded = false
        isErrorShowed = false
    }

    fun onWebViewLoaded() {
        isPageLoaded = true

        if (!isErrorShowed)
            _universalState.value = WebViewState.Content
    }

    private fun showError(error: WebViewState.Error) {
        isErrorShowed = true
        _universalState.value = error
    }

    /**
     * The activity's saved-state factory calls create with a config built from the intent's data
     * URL.
     */
    interface PersonalizationViewModelFactory {
        fun create(initData: CardDefaults): PersonalizationViewModel
    }
}
