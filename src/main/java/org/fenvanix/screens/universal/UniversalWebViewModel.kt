/*
 * Drives a web view screen from an optional config. It builds the first URL, supplies the current
 * access token, and maps page, network and JavaScript-bridge callbacks to a state plus one-shot
 * events. The state becomes Loading on load or refresh, Content through showContentIfNoError
 * unless an error was emitted, and Error for failures tied to the configured URL. Two private
 * flags, hasError and offlineMode, gate these transitions, and clearError, refresh and
 * enterOfflineMode reset them. load registers the token listener that onCleared removes.
 */
package org.fenvanix.screens.universal

import analytics2.CompositeEventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import nps2.ArticleEntryIncrementer
import app.auth.JwtErrorAction
import app.auth.WebViewJwtErrorHandler
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.webview.deserializers.AddItemToHistoryDeserializer
import app.webview.deserializers.BackToPreviousViewDeserializer
import app.webview.deserializers.NativeShareDeserializer
import app.webview.deserializers.NotchParamsDeserializer
import app.lifecycle.events.SingleLiveEvent
import app.history.mapping.ProductHistorySourceMapper
import app.crashlytics.ExceptionLogger
import org.fenvanix.screens.error.StandardError
import org.fenvanix.screens.universal.javascript.deserializers.NotchParamsData
import app.producthistory.SendProductToHistoryHolder
import app.user.UserJwtTokensProvider
import app.user.JwtTokenListeners
import app.user.UserAuthInitializer
import webview.BackEvent
import webview.CloseEvent
import webview.JsEvent
import webview2.NavigationFlag
import webview.OfflineEvent
import webview.OpenUrlEvent
import webview.RefreshEvent
import webview.ReloadEvent
import webview.ShareEvent
import webview2.UrlComparator
import webview.WebViewConfig
import webview2.WebViewConnectionErrorException
import webview2.WebViewServerErrorException
import webview.WebViewJwtError
import app.platform.PlatformUrlTagger
import java.io.IOException

class UniversalWebViewModel @AssistedInject constructor(
    @Assisted
    private val config: WebViewConfig?,
    private val urlsDomainsComparator: UrlComparator,
    private val webviewRefreshManager: NavigationFlag,
    private val webViewUriService: PlatformUrlTagger,
    private val jwtWebViewErrorHandler: WebViewJwtErrorHandler,
    private val userJwtTokensProvider: UserJwtTokensProvider,
    private val jwtListeners: JwtTokenListeners,
    private val userRegistrar: UserAuthInitializer,
    private val appTracker: CompositeEventTracker,
    private val nativeShareJsonDeserializer: NativeShareDeserializer,
    private val backToPreviousViewJsonDeserializer: BackToPreviousViewDeserializer,
    private val setNotchParamsJsonDeserializer: NotchParamsDeserializer,
    private val addItemToHistoryParamsJsonDeserializer: AddItemToHistoryDeserializer,
    private val addItemToHistoryIntoSendProductToHistoryConverter: ProductHistorySourceMapper,
    private val sendProductToHistoryWebViewCache: SendProductToHistoryHolder,
    private val exceptionLogger: ExceptionLogger,
    private val articleEntryIncrementer: ArticleEntryIncrementer
) : ViewModel() {

    private val mutableState = MutableLiveData<WebViewState>()
    val state: LiveData<WebViewState> = mutableState

    private val mutableCloseEvent = SingleLiveEvent<CloseEvent>()
    val closeEvent: LiveData<CloseEvent> = mutableCloseEvent

    private val mutableOpenUrl = SingleLiveEvent<OpenUrlEvent>()
    val openUrl: LiveData<OpenUrlEvent> = mutableOpenUrl

    private val mutableRefreshEvent = SingleLiveEvent<RefreshEvent>()
    val refreshEvent: LiveData<RefreshEvent> = mutableRefreshEvent

    private val mutableOfflineEvent = SingleLiveEvent<OfflineEvent>()
    val offlineEvent: LiveData<OfflineEvent> = mutableOfflineEvent

    private val mutableShareEvent = SingleLiveEvent<ShareEvent>()
    val shareEvent: LiveData<ShareEvent> = mutableShareEvent

    private val mutableNotchParams = SingleLiveEvent<NotchParamsData>()
    val notchParams: SingleLiveEvent<NotchParamsData> = mutableNotchParams

    private val mutableReloadEvent = SingleLiveEvent<ReloadEvent>()
    val reloadEvent: LiveData<ReloadEvent> = mutableReloadEvent

    private val mutableBackEvent = SingleLiveEvent<BackEvent>()
    val backEvent: LiveData<BackEvent> = mutableBackEvent

    private val mutableInitialUrl = MutableLiveData<String>()
    val initialUrl: LiveData<String> = mutableInitialUrl

    private val mutableJwtToken = MutableLiveData<String>()
    val jwtToken: LiveData<String> = mutableJwtToken

    private val mutableJsEvent = SingleLiveEvent<JsEvent>()
    val jsEvent: LiveData<JsEvent> = mutableJsEvent

    /**
     * hasError blocks showContentIfNoError after an error, and offlineMode makes later connection
     * and server errors get ignored.
     */
    private var hasError = false
    private var offlineMode = false

    /**
     * postValue lets token changes arrive from any thread, and the value is applied on the main
     * thread later.
     */
    private val jwtListener: JwtTokenListeners.OnAccessTokenChangedListener =
        JwtTokenListeners.OnAccessTokenChangedListener { accessToken ->
            mutableJwtToken.postValue(accessToken)
        }

    fun openUrl(url: String) {
        mutableOpenUrl.value = OpenUrlEvent(url)
    }

    fun showContentIfNoError() {
        if (!hasError) {
            mutableState.value = WebViewState.Content
        }
    }

    fun onReloadRequested() {
        mutableReloadEvent.value = ReloadEvent
    }

    /**
     * Every failure is logged, including ones that are then ignored. Only failures the comparator
     * judges to be on the same site as the configured URL switch the screen to the connection
     * error, and requireNotNull throws when config is null.
     */
    fun onConnectionError(url: String) {
        exceptionLogger.log(WebViewConnectionErrorException(url))
        if (offlineMode) {
            // at this moment we are already in offline mode, so we can silently ignore the error
            return
        }

        if (urlsDomainsComparator.isSameSite(url, requireNotNull(config).url)) {
            emitError(WebViewState.Error(StandardError.CONNECTION))
        }
    }

    fun onServerError(url: String) {
        exceptionLogger.log(WebViewServerErrorException(url))
        if (offlineMode) {
            // at this moment we are already in offline mode, so we can silently ignore the error
            return
        }

        // Stricter than the connection check: the failing URL must equal the configured one
        // exactly. A server error on any other page, even one on the same site, leaves the state
        // unchanged.
        if (url == requireNotNull(config).url) {
            emitError(WebViewState.Error(StandardError.SERVER))
        }
    }

    /**
     * Leaving offline mode here means later errors are reported again until enterOfflineMode is
     * called.
     */
    private fun emitError(webViewState: WebViewState.Error) {
        offlineMode = false
        hasError = true
        mutableState.value = webViewState
    }

    /**
     * There are three cases. With the navigation flag set, it reloads and leaves offline mode.
     * Otherwise, in offline mode, it only raises the offline event and does not load. Otherwise it
     * reloads. The flag branch does not clear hasError, so showContentIfNoError still keeps a
     * previous error on screen.
     */
    fun refresh() {
        if (webviewRefreshManager.enabled) {
            mutableRefreshEvent.value = RefreshEvent
            mutableState.value = WebViewState.Loading
            offlineMode = false
        } else if (offlineMode) {
            mutableOfflineEvent.value = OfflineEvent
        } else {
            mutableState.value = WebViewState.Loading
            mutableRefreshEvent.value = RefreshEvent
        }
    }

    /**
     * Unlike refresh, this resets both flags, so the next showContentIfNoError shows the content.
     */
    fun clearError() {
        mutableState.value = WebViewState.Loading
        mutableRefreshEvent.value = RefreshEvent
        offlineMode = false
        hasError = false
    }

    /**
     * When deserializing fails and returns null, nothing is posted. share below works the same
     * way.
     */
    fun setNotchParams(notchParams: String) {
        setNotchParamsJsonDeserializer.deserialize(notchParams)?.let {
            mutableNotchParams.postValue(it)
        }
    }

    fun share(jsonWithShareData: String) {
        nativeShareJsonDeserializer.deserialize(jsonWithShareData)?.let {
            mutableShareEvent.postValue(ShareEvent(it.title, it.imageUrl, it.url))
        }
    }

    /**
     * A converted item is only stored in the holder as pending and is not sent from here. Items
     * that fail parsing or conversion are dropped.
     */
    fun addItemToHistory(historyItem: String) {
        addItemToHistoryParamsJsonDeserializer.deserialize(historyItem)?.let {
            val source = addItemToHistoryIntoSendProductToHistoryConverter
                .toProductHistoryItem(it)
            if (source != null) {
                sendProductToHistoryWebViewCache.setPending(source)
            }
        }
    }

    fun enterOfflineMode() {
        // postValue applies Content later, while the flags change at once. hasError is cleared so
        // that a later showContentIfNoError is not blocked.
        mutableState.postValue(WebViewState.Content)
        offlineMode = true
        hasError = false
    }

    /**
     * Back navigates inside the page only while Content is shown. During Loading or Error, or
     * before any state is set, the screen closes instead.
     */
    fun handleBack() {
        val webState = mutableState.value

        if (webState is WebViewState.Content) {
            mutableBackEvent.value = BackEvent
        } else {
            mutableCloseEvent.value = CloseEvent
        }
    }

    override fun onCleared() {
        super.onCleared()
        jwtListeners.removeListener(jwtListener)
    }

    fun goBackToPreviousView(backToPreviousViewData: String) {
        backToPreviousViewJsonDeserializer.deserialize(backToPreviousViewData)
            ?.also {
                // Stores the page's refresh request in the shared flag, which refresh() reads to
                // decide whether to reload.
                webviewRefreshManager.enabled = it.refresh
                mutableCloseEvent.postValue(CloseEvent)
            }
    }

    fun load() {
        // Without a config the screen closes, yet the listener is still registered and the
        // first-load counter still runs.
        if (config == null) {
            mutableCloseEvent.value = CloseEvent
        } else {
            mutableState.value = WebViewState.Loading
            mutableInitialUrl.value = webViewUriService.addPlatformParamToUrl(config.url)
            mutableJwtToken.value = userJwtTokensProvider.getAccessToken()
        }

        // Registered on every call, and onCleared removes it.
        jwtListeners.addListener(jwtListener)

        runFirstLoadOnce()
    }

    @Throws(IOException::class)
    fun handleJwtError(webViewJwtError: WebViewJwtError) {
        // NO_ACTION re-sends the stored token, and an unknown refresh error posts an empty string
        // as the token.
        when (jwtWebViewErrorHandler.handleWebViewJwtError(webViewJwtError)) {
            JwtErrorAction.NO_ACTION ->
                mutableJwtToken.postValue(userJwtTokensProvider.getAccessToken())
            JwtErrorAction.USER_NOT_EXISTS ->
                userRegistrar.ensureUserSetup()
            JwtErrorAction.TOKEN_REFRESH_UNKNOWN_ERROR -> mutableJwtToken.postValue("")
            // A refreshed token reaches jwtListener when it is saved.
            else -> {}
        }
    }

    private var firstLoad = true

    /**
     * firstLoad belongs to each instance, so repeated load calls increment the article counter
     * only once.
     */
    private fun runFirstLoadOnce() {
        if (firstLoad) {
            firstLoad = false
            articleEntryIncrementer.increment()
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            config: WebViewConfig?
        ): UniversalWebViewModel
    }
}
