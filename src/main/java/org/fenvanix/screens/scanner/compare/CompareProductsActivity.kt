/*
 * Shows a product-comparison web page in a WebView and connects it to two view models. `launch`
 * puts the page URL in the intent data and the back-button label in an extra, and `onCreate` reads
 * both back. `onCreate` injects dependencies, then sets cookies, settings, JavaScript bridges and
 * clients on the WebView, then binds clicks, then subscribes to LiveData, and only then asks the
 * compare view model to load. The compare view model drives screen state, the loaded URL and the
 * token cookie. The universal view model handles opened links, token errors and status-bar colour
 * requested by the page.
 */
package org.fenvanix.screens.scanner.compare

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.databinding.WebToolbarBinding
import deeplink.DeepLinkActivityStarter
import gdpr.consent.GdprFlowActivity
import java.io.IOException
import javax.inject.Inject
import jsbridge.DynamicScannerBridge
import org.fenvanix.screens.universal.UniversalWebViewModel
import org.fenvanix.screens.universal.WebViewState
import jsbridge.AccessTokenRefresherInterface as AccessTokenRefresherBridge
import jsbridge.BackToPreviousViewInterface as BackToPreviousBridge
import jsbridge.EventSenderInterface
import jsbridge.SetNotchParamsInterface as NotchParamsBridge
import webview.WebViewJwtError
import jsbridge.WebViewLoadedInterface as WebviewLoadedBridge
import webview.CompareViewModelArgs
import webview.EmptyStateHeader
import webview2.WebViewBridgeClient
import webview.WebViewConfig as UniversalViewModelArgs
import webview2.UniversalWebViewCookieSetter
import webview2.WebViewCache
import webview2.WebViewCookies
import webview2.WebViewNavigation

class CompareProductsActivity : GdprFlowActivity() {

    companion object IntentLauncher {

        /**
         * Starts the screen for a URL. The extra key here must match the one `setBackButtonText`
         * reads, or the button gets a null label.
         */
        fun launch(
            context: Context,
            url: String,
            actionBackButtonText: String,
        ) {
            val intent = Intent(context, CompareProductsActivity::class.java)
            // The same intent data later feeds both view-model factories, the cookie URL and the
            // permission check.
            intent.data = Uri.parse(url)
            intent.putExtra("bundle_action_back_button_text", actionBackButtonText)

            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var deepLinkActivityStarter: DeepLinkActivityStarter

    @Inject
    lateinit var viewModelFactory: CompareViewModel.Factory

    @Inject
    lateinit var universalViewModelFactory: UniversalWebViewModel.Factory

    @Inject
    lateinit var eventSenderInterface: EventSenderInterface

    @Inject
    lateinit var universalWebViewCookieSetter: UniversalWebViewCookieSetter

    /**
     * The factory ignores the `SavedStateHandle` and key and builds arguments only from the intent
     * data. A missing URI becomes the string "null" through Kotlin's nullable `toString`.
     */
    private val compareViewModel: CompareViewModel by viewModels {
        val extras = intent.extras

        object : AbstractSavedStateViewModelFactory(this, extras) {
            override fun <T : ViewModel> create(
                key: String, modelClass: Class<T>, handle: SavedStateHandle
            ): T = viewModelFactory.create(CompareViewModelArgs(intent.data.toString())) as T
        }
    }

    /**
     * Built the same way as the compare view model and from the same URL, so both models work on
     * one page address.
     */
    private val universalViewModel: UniversalWebViewModel by viewModels {
        val extras = intent.extras

        object : AbstractSavedStateViewModelFactory(this, extras) {
            override fun <T : ViewModel> create(
                key: String, modelClass: Class<T>, handle: SavedStateHandle
            ): T = universalViewModelFactory.create(
                UniversalViewModelArgs(intent.data.toString())
            ) as T
        }
    }

    /**
     * Each bridge is a field built with the activity, so it already exists when `setupWebView`
     * registers it. Every lambda only forwards the page's call to a method below.
     */
    private val removeProductBridge = DynamicScannerBridge {
        onRemoveProduct(it)
    }

    private val accessTokenRefresherBridge = AccessTokenRefresherBridge {
        refreshAccessToken(it)
    }

    private val backToPreviousBridge = BackToPreviousBridge {
        closeOnBack(it)
    }

    private val notchParamsBridge = NotchParamsBridge {
        onNotchParams(it)
    }

    private val webviewLoadedBridge = WebviewLoadedBridge {
        onWebViewLoaded()
    }

    /**
     * Assigned in `createWebViewClient`. The retry observer reads it, which works only because
     * `setupWebView` runs before `observeViewModels`.
     */
    private lateinit var webViewClient: WebViewBridgeClient

    private lateinit var viewHolder: EmptyStateHeader

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because `setupWebView` uses the injected cookie setter and event
        // sender right after inflation.
        dagger.android.AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        val dataBinding = WebToolbarBinding.inflate(layoutInflater)
        setContentView(dataBinding.rootView)
        viewHolder = EmptyStateHeader(dataBinding)
        // The WebView is set up before the observers are registered, so `webViewClient` is ready
        // when `retryEvent` first fires.
        setupWebView(viewHolder.webView())
        bindViewListeners(viewHolder)
        observeViewModels(viewHolder)
        setBackButtonText(viewHolder)

        // Loading starts only after every observer is registered, so no state the view model sets
        // during loading is missed.
        compareViewModel.loadInitialData()
    }

    /**
     * A token error reported by the page goes to the universal view model rather than the compare
     * one.
     */
    @Throws(IOException::class)
    private fun refreshAccessToken(jwtError: WebViewJwtError) {
        universalViewModel.handleJwtError(
            webViewJwtError = jwtError
        )
    }

    /**
     * The string from the page is ignored, and any call closes the screen.
     */
    private fun closeOnBack(string: String) {
        finish()
    }

    private fun bindViewListeners(viewHolder: EmptyStateHeader) {
        viewHolder.errorView().setOnRetryClickedListener {
            compareViewModel.restart()
        }

        // The toolbar back arrow goes through the view model rather than calling `finish` here.
        viewHolder.toolbar().setOnBackClickListener {
            compareViewModel.onActionClicked()
        }

        viewHolder.backButton().apply {
            // The footer button calls the view model's `onRetry`.
            setOnClickListener(::onFooterClicked)
        }
    }

    private fun onFooterClicked(view: View) {
        compareViewModel.onRetry()
    }

    private fun observeViewModels(viewHolder: EmptyStateHeader) {
        // Opening a product ends this screen whatever the event carries.
        compareViewModel.openProductEvent.observe(this, Observer {
            finish()
        })

        universalViewModel.openUrl.observe(this, Observer {
            // Links the page wants opened are started as deep links, using this activity as
            // context.
            deepLinkActivityStarter.start(this, it.url)
        })

        universalViewModel.notchParams.observe(this, Observer {
            // `Color.parseColor` accepts forms such as "#1A2B3C" and throws
            // `IllegalArgumentException` on text it cannot parse.
            val color = Color.parseColor(it.backgroundColor)
            window.statusBarColor = color
        })

        compareViewModel.showContentEvent.observe(this, ReloadObserver(viewHolder))
        compareViewModel.finishEvent.observe(this, ViewStateObserver(viewHolder))
        compareViewModel.dialogEvent.observe(this, ActionObserver(viewHolder))
        compareViewModel.scannerState.observe(this, ScreenStateObserver(viewHolder))
        compareViewModel.webViewUrl.observe(this, UrlObserver(viewHolder))

        // The token cookie is scoped to the current page URL. `requireNotNull` throws if a token
        // arrives before any URL has been set.
        compareViewModel.jwtToken.observe(this, Observer {
            universalWebViewCookieSetter.setAccessTokenCookie(
                requireNotNull(compareViewModel.webViewUrl.value),
                it
            )
        })

        compareViewModel.retryEvent.observe(this, Observer {
            // Each retry event moves the WebView back through the bridge client.
            webViewClient.goBackToPreviousView(viewHolder.webView())
        })
    }

    private fun onRemoveProduct(productId: String) = compareViewModel.removeProductFromDynamicScanner(productId)

    private fun onNotchParams(notchParams: String) = universalViewModel.setNotchParams(notchParams)

    private fun setBackButtonText(viewHolder: EmptyStateHeader) {
        viewHolder.backButton().setText(intent.getStringExtra("bundle_action_back_button_text"))
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(webView: WebView) {
        createWebViewClient()

        // The string template turns a missing URI into "null", like the factories do.
        val cookieUrl = "${intent.data}"

        // These cookies are set before any `loadUrl`, so the first page request can carry them.
        universalWebViewCookieSetter.setAdUserIdCookie(cookieUrl)
        universalWebViewCookieSetter.setAppVersionCookie(cookieUrl)

        // This call is static, so it turns off remote debugging of WebView contents for the whole
        // process.
        WebView.setWebContentsDebuggingEnabled(false)

        webView.apply {
            webViewClient = this@CompareProductsActivity.webViewClient
            val settings: WebSettings = settings
            settings.domStorageEnabled = true
            // JavaScript and DOM storage are needed for the page to call the bridges registered
            // below.
            settings.javaScriptEnabled = true
            settings.mediaPlaybackRequiresUserGesture = false
            settings.userAgentString

            // Each second argument is the global object name the page script calls. Renaming one
            // breaks the page's calls to it.
            addJavascriptInterface(eventSenderInterface, "EventSenderAndroid")
            addJavascriptInterface(accessTokenRefresherBridge, "AccessTokenRefresherAndroid")
            addJavascriptInterface(backToPreviousBridge, "BackToPreviousViewAndroid")
            addJavascriptInterface(notchParamsBridge, "SetNotchParamsAndroid")
            addJavascriptInterface(webviewLoadedBridge, "WebviewLoadedAndroid")
            addJavascriptInterface(removeProductBridge, "RemoveProductFromDynamicScannerListAndroid")
            // The chrome client gets the launch URI so that permission requests can be checked
            // against it.
            webChromeClient = PermissionChromeClient(intent.data)
        }
    }

    private fun createWebViewClient() {
        webViewClient = object : WebViewBridgeClient() {

            override fun onPageFinished(webView: WebView, url: String) {
                super.onPageFinished(webView, url)
                // Cookies are flushed to persistent storage once each page finishes, before the
                // view model is told about it.
                CookieManager.getInstance().flush()
                compareViewModel.showIdleIfNoError()
            }

            // Links that are not redirects are handed to the view model instead of loading in place
            override fun shouldOverrideUrlLoading(
                view: WebView, request: WebResourceRequest
            ): Boolean {
                // A tapped link, which is not a redirect, goes to `openUrl` and returns true,
                // cancelling the in-place load. A server redirect returns false, so the WebView
                // follows it itself.
                if (!request.isRedirect) {
                    val url = request.url.toString()

                    universalViewModel.openUrl(url)

                    return true
                }

                return false
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                // This overload also fires for failed subresources, so the URL passed may not be
                // the page's own.
                compareViewModel.onConnectionUrlError(request.url.toString())
            }

            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse?
            ) {
                // Called for responses with HTTP error status. The failing request's URL is passed
                // to `onServerUrlReached`.
                compareViewModel.onServerUrlReached(request.url.toString())
            }
        }
    }

    private fun onWebViewLoaded() {
        // The page's loaded signal calls the view model's `onPause`.
        compareViewModel.onPause()
    }

    class ReloadObserver(private val viewHolder: EmptyStateHeader) : Observer<WebViewCache> {
        /**
         * The cache value is ignored, and every emission reloads the current page.
         */
        override fun onChanged(t: WebViewCache) {
            viewHolder.webView().reload()
        }
    }

    class ViewStateObserver(private val viewHolder: EmptyStateHeader) : Observer<WebViewCookies> {
        /**
         * Every emission resets the header regardless of the cookies value.
         */
        override fun onChanged(t: WebViewCookies) {
            viewHolder.reset()
        }
    }

    class ActionObserver(private val viewHolder: EmptyStateHeader) : Observer<WebViewNavigation> {
        /**
         * Every emission shows content regardless of the navigation value.
         */
        override fun onChanged(t: WebViewNavigation) {
            viewHolder.showContent()
        }
    }

    class ScreenStateObserver(private val viewHolder: EmptyStateHeader) : Observer<WebViewState> {
        override fun onChanged(t: WebViewState) {
            // Maps each state to one view: spinner, error with its cause, or page content.
            when (t) {
                is WebViewState.Loading -> {
                    viewHolder.showLoading()
                }
                is WebViewState.Error -> {
                    viewHolder.showError(t.error)
                }
                is WebViewState.Content -> {
                    viewHolder.showContent()
                }
            }
        }
    }

    class UrlObserver(private val viewHolder: EmptyStateHeader) : Observer<String> {
        override fun onChanged(t: String) {
            // Every emitted string is loaded, including one equal to the current URL.
            viewHolder.webView().loadUrl(t)
        }
    }

    /**
     * Grants permission requests only to pages on the compared page's scheme and host, and denies
     * the rest.
     */
    class PermissionChromeClient(private val pageUri: Uri?) : WebChromeClient() {
        override fun onPermissionRequest(request: PermissionRequest) {
            val origin = request.origin
            if (pageUri != null && origin.scheme.equals(pageUri.scheme, ignoreCase = true) &&
                origin.host.equals(pageUri.host, ignoreCase = true)) {
                request.grant(request.resources)
            } else {
                request.deny()
            }
        }
    }
}
