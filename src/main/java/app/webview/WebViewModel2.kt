/*
 * View model for a web content screen that exposes the page URL, access token, view state and
 * one-shot commands as LiveData, and runs a notification permission flow with analytics. load()
 * must run first: it publishes a platform-tagged URL and token, or a close event when there is no
 * URL provider, and it registers a token listener that onCleared removes. Error checks set a
 * sticky flag, so showIdleState cannot overwrite an error until reset() clears it. startFlow
 * stores the source that submitSource and finish later require, and onResume completes a pending
 * prompt once notifications become enabled.
 */
package app.webview

import analytics2.CompositeEventTracker
import analytics5.EventSource
import analytics5.NotificationPermissionConfirmedEvent
import analytics5.NotificationPermissionDeniedEvent
import analytics5.NotificationPermissionPopupShowEvent
import ad.fetch.AdDataFetcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.lifecycle.events.SingleLiveEvent
import app.notification.NotificationAvailabilityChecker
import app.notification.NotificationPrivilegeGrantedInfoSaver
import app.platform.PlatformUrlTagger
import app.urls.ExternalUrlTracker
import app.user.JwtTokenListeners
import app.user.UserJwtTokensProvider
import nps2.ArticleEntryIncrementer
import org.fenvanix.screens.error.StandardError
import io.reactivex.disposables.CompositeDisposable
import webview.WebViewConfig as CurrentUrlProvider
import webview2.NavigationFlag
import webview2.UrlComparator
import webview.CloseEvent as UrlStatus
import webview2.WebViewCache
import webview2.WebViewSettings
import io.reactivex.rxkotlin.subscribeBy

class DynamicContentViewModel(
    private val currentUrlProvider: CurrentUrlProvider?,
    private val urlsDomainsComparator: UrlComparator,
    private val webviewRefreshManager: NavigationFlag,
    private val webViewUriService: PlatformUrlTagger,
    private val userJwtTokensProvider: UserJwtTokensProvider,
    private val jwtListeners: JwtTokenListeners,
    private val getDynamicContentAdsUseCase: AdDataFetcher,
    private val trackUrlCaller: ExternalUrlTracker,
    private val notificationPermissionPromptSeenInfoSaver: NotificationPrivilegeGrantedInfoSaver,
    private val mainAppTracker: CompositeEventTracker,
    private val notificationAvailabilityChecker: NotificationAvailabilityChecker,
    private val articleEntryIncrementer: ArticleEntryIncrementer,
) : ViewModel() {

    /**
     * Set by showError and cleared only by reset; while it is true, showIdleState leaves the error
     * state in place.
     */
    private var hasErrorShown = false

    private var reloadPending = false

    /**
     * True from the moment startFlow chooses personalization until the onResume that finds
     * notifications enabled; that resume then calls submitSource once.
     */
    private var awaitingNotificationPrompt = false

    /**
     * Stored by startFlow; submitSource and finish throw IllegalArgumentException if they are
     * called before it is set.
     */
    private var source: String? = null

    private val disposables = CompositeDisposable()

    private val mutableViewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = mutableViewState

    private val mutableUrlStatus = SingleLiveEvent<UrlStatus>()
    val urlStatus: LiveData<UrlStatus> = mutableUrlStatus

    private val mutableSessionState = SingleLiveEvent<WebViewCache>()
    val sessionState: LiveData<WebViewCache> = mutableSessionState

    private val mutableDomainCheck = SingleLiveEvent<WebViewSettings>()
    val domainCheck: LiveData<WebViewSettings> = mutableDomainCheck

    private val mutableWebUrl = MutableLiveData<String>()
    val webUrl: LiveData<String> = mutableWebUrl

    private val mutableAccessToken = MutableLiveData<String>()
    private val accessToken: LiveData<String> = mutableAccessToken

    private val mutableRetryEvent = SingleLiveEvent<RetryCommand>()
    val retryEvent: LiveData<RetryCommand> = mutableRetryEvent

    private val mutableContentAds = SingleLiveEvent<DownloadedAdsEvent>()
    val contentAds: LiveData<DownloadedAdsEvent> = mutableContentAds

    private val mutableSkipState = SingleLiveEvent<SkipState>()
    val skipState: LiveData<SkipState> = mutableSkipState

    private val mutablePersonalizationStarted = SingleLiveEvent<PersonalizationStartCommand>()
    val personalizationStarted: LiveData<PersonalizationStartCommand> = mutablePersonalizationStarted

    private val mutableSubmitEvent = SingleLiveEvent<SubmitCommand>()
    val submitEvent: LiveData<SubmitCommand> = mutableSubmitEvent

    private val mutableFinishEvent = SingleLiveEvent<FinishCommand>()
    val finishEvent: LiveData<FinishCommand> = mutableFinishEvent

    private var firstLoadPending = true

    /**
     * postValue lets the token callback run on any thread; the listener is registered in load and
     * removed in onCleared.
     */
    private val accessTokenListener = JwtTokenListeners.OnAccessTokenChangedListener { token ->
        mutableAccessToken.postValue(token)
    }

    fun submitSource() {
        mutableSubmitEvent.postValue(SubmitCommand)
        // The command is posted before this check, so a missing source still emits SubmitCommand
        // and then throws.
        val sourceValue = requireNotNull(source)
        val source = EventSource.WebView(sourceValue)
        mainAppTracker.track(NotificationPermissionConfirmedEvent(source))
    }

    fun showIdleState() {
        if (!hasErrorShown) mutableViewState.value = ViewState.Idle
    }

    /**
     * A connection error counts if the failing URL is on the same site as the current one. Server
     * errors below need an exact match with the URL or its loaded, tagged form. Both throw if there is no provider.
     */
    fun checkConnectionError(url: String) {
        val currentUrl = requireNotNull(currentUrlProvider)
        if (urlsDomainsComparator.isSameSite(url, currentUrl.url)) {
            showError(ViewState.Error(StandardError.CONNECTION))
        }
    }

    fun checkServerError(url: String) {
        val currentUrl = requireNotNull(currentUrlProvider)
        if (url == currentUrl.url || url == mutableWebUrl.value) {
            showError(ViewState.Error(StandardError.SERVER))
        }
    }

    fun onResume() {
        // When the refresh flag is enabled, every resume asks the view to clear its session cache
        // and shows loading.
        if (webviewRefreshManager.enabled) {
            mutableSessionState.value = WebViewCache
            mutableViewState.value = ViewState.Loading
            reloadPending = false
        }
        // Both conditions are needed. The flag limits the submit to a flow started with
        // personalization, and the check waits until notifications are actually enabled. Clearing
        // the flag first prevents a second submit on later resumes.
        if (awaitingNotificationPrompt && notificationAvailabilityChecker.isNotificationsEnabled()) {
            awaitingNotificationPrompt = false
            submitSource()
        }
    }

    fun reset() {
        mutableViewState.value = ViewState.Loading
        mutableSessionState.value = WebViewCache
        reloadPending = false
        // Clearing the error flag lets showIdleState take effect again after this reload.
        hasErrorShown = false
    }

    fun markReloadPending() {
        reloadPending = true
    }

    fun trackUrls(urls: List<String>) {
        trackUrlCaller.trackUrls(urls)
    }

    override fun onCleared() {
        super.onCleared()
        jwtListeners.removeListener(accessTokenListener)
        disposables.clear()
    }

    fun loadContentAds(uuid: String, url: String) {
        // The error branch still emits an event with null ads, so the requester keyed by uuid
        // always gets a reply. The subscription is added to disposables, so onCleared disposes it.
        disposables.add(
            getDynamicContentAdsUseCase.fetchFromUrl(url).subscribeBy(
                { error -> mutableContentAds.value = DownloadedAdsEvent(null, uuid) },
                { downloadedAds -> mutableContentAds.value = DownloadedAdsEvent(downloadedAds, uuid) },
            )
        )
    }

    fun startFlow(startPersonalization: Boolean, source: String) {
        this.source = source
        // Both branches track the popup show event. Only the skip branch marks the privilege as
        // granted at once, while the personalization branch waits for onResume.
        if (startPersonalization) {
            awaitingNotificationPrompt = true
            mutablePersonalizationStarted.postValue(PersonalizationStartCommand)
            mainAppTracker.track(NotificationPermissionPopupShowEvent(EventSource.WebView(source)))
        } else {
            mutableSkipState.postValue(SkipState)
            notificationPermissionPromptSeenInfoSaver.markPrivilegeGranted()
            mainAppTracker.track(NotificationPermissionPopupShowEvent(EventSource.WebView(source)))
        }
    }

    private fun showError(error: ViewState.Error) {
        hasErrorShown = true
        mutableViewState.value = error
    }

    fun retry() {
        mutableRetryEvent.postValue(RetryCommand)
    }

    fun load() {
        // With no provider, only a close event is emitted, but the token listener is still
        // registered and the article entry is still counted.
        if (currentUrlProvider == null) {
            mutableUrlStatus.value = UrlStatus
        } else {
            mutableViewState.value = ViewState.Loading
            mutableWebUrl.value = webViewUriService.addPlatformParamToUrl(currentUrlProvider.url)
            mutableAccessToken.value = userJwtTokensProvider.getAccessToken()
        }
        jwtListeners.addListener(accessTokenListener)

        markFirstLoad()
    }

    fun finish() {
        mutableFinishEvent.postValue(FinishCommand)
        // As in submitSource, FinishCommand is posted before the source check can throw.
        val sourceValue = requireNotNull(source)
        val source = EventSource.WebView(sourceValue)
        mainAppTracker.track(NotificationPermissionDeniedEvent(source))
    }

    // Counts the article entry only once per view model.
    private fun markFirstLoad() {
        if (firstLoadPending) {
            firstLoadPending = false
            articleEntryIncrementer.increment()
        }
    }

    /**
     * Creates the view model for a given provider; a null provider makes load emit a close event.
     */
    interface Factory {
        fun create(currentUrlProvider: CurrentUrlProvider?): DynamicContentViewModel
    }
}
