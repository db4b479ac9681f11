/*
 * Holds the rating sheet's state as three LiveData streams: UI state, one-shot reload events and
 * the current access token. load() seeds the state and the token and subscribes to token changes,
 * and onCleared unsubscribes. WebView callbacks call onPageLoaded, onConnectionError and
 * onHttpError, which log failures and move the UI state, while the errorReported flag stops a
 * finished page from hiding an error raised during the same load. JWT errors from the page are
 * mapped to token or user actions.
 */
package productrating

import android.webkit.WebResourceResponse
import analytics2.CompositeEventTracker
import app.auth.JwtErrorAction
import app.auth.WebViewJwtErrorHandler
import app.user.UserJwtTokensProvider
import app.crashlytics.ExceptionLogger
import app.lifecycle.events.SingleLiveEvent
import app.user.JwtTokenListeners
import app.user.UserAuthInitializer
import org.fenvanix.screens.error.StandardError
import webview.WebViewJwtError
import webview2.WebViewCache
import webview2.WebViewConnectionErrorException
import webview2.WebViewServerErrorException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RateViewModel(
    private val jwtListeners: JwtTokenListeners,
    private val jwtWebViewErrorHandler: WebViewJwtErrorHandler,
    private val userJwtTokensProvider: UserJwtTokensProvider,
    private val userRegistrar: UserAuthInitializer,
    private val appTracker: CompositeEventTracker,
    private val exceptionLogger: ExceptionLogger
) : ViewModel() {

    private val mutableUiState = MutableLiveData<ViewState>(ViewState.Idle)
    val uiState: LiveData<ViewState>
        get() = mutableUiState

    private val mutableEvents = SingleLiveEvent<WebViewCache>()
    val events: LiveData<WebViewCache>
        get() = mutableEvents

    private val mutableAccessToken = MutableLiveData<String>()
    val accessToken: LiveData<String>
        get() = mutableAccessToken

    /**
     * Set when an error is emitted and cleared by the next onPageLoaded, so an error from one load
     * survives that load's page-finished callback.
     */
    private var errorReported = false

    private val tokenListener = JwtTokenListeners.OnAccessTokenChangedListener { accessToken ->
        onAccessTokenReceived(accessToken)
    }

    private fun onAccessTokenReceived(accessToken: String) {
        // postValue lets the listener deliver tokens from any thread, and observers still receive
        // the value on the main thread.
        mutableAccessToken.postValue(accessToken)
    }

    private fun emitError(error: ViewState.Error) {
        errorReported = true
        mutableUiState.value = error
    }

    override fun onCleared() {
        super.onCleared()
        jwtListeners.removeListener(tokenListener)
    }

    fun load() {
        mutableUiState.value = ViewState.Idle
        // The token is seeded synchronously through value, so load() must run on the main thread.
        mutableAccessToken.value = userJwtTokensProvider.getAccessToken()
        jwtListeners.addListener(tokenListener)
    }

    fun onDismissed() {
        appTracker.track(BottomSheetClosedEvent())
    }

    fun handleWebViewError(webViewJwtError: WebViewJwtError) {
        // NO_ACTION reposts the current token, USER_NOT_EXISTS asks for user setup,
        // TOKEN_REFRESH_UNKNOWN_ERROR posts an empty string, and any other action is ignored.
        when (jwtWebViewErrorHandler.handleWebViewJwtError(webViewJwtError)) {
            JwtErrorAction.NO_ACTION -> {
                mutableAccessToken.postValue(userJwtTokensProvider.getAccessToken())
            }
            JwtErrorAction.USER_NOT_EXISTS -> {
                userRegistrar.ensureUserSetup()
            }
            JwtErrorAction.TOKEN_REFRESH_UNKNOWN_ERROR -> {
                mutableAccessToken.postValue("")
            }
            else -> {}
        }
    }

    fun onPageLoaded() {
        // Example: a main-frame connection error sets Error and the flag. The page-finished call
        // that follows keeps Error and clears the flag, and after a retry a clean finish sets
        // Loading.
        if (!errorReported)
            mutableUiState.value = ViewState.Loading
        errorReported = false
    }

    fun onConnectionError(url: String) {
        exceptionLogger.log(WebViewConnectionErrorException(url))
        emitError(ViewState.Error(StandardError.CONNECTION))
    }

    fun onHttpError(response: WebResourceResponse?, url: String) {
        // Every HTTP error is logged, 401 included, before deciding whether to show it.
        exceptionLogger.log(WebViewServerErrorException(url))
        if (response?.statusCode == 401) {
            // unauthorized responses are not shown as an error
            return
        }
        emitError(ViewState.Error(StandardError.SERVER))
    }

    fun onRetry() {
        mutableUiState.value = ViewState.Idle
        // Idle brings back the progress bar, and the event makes the sheet reload the WebView.
        mutableEvents.value = WebViewCache
    }
}
