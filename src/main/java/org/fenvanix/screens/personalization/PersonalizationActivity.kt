/*
 * Hosts a WebView that shows the personalization page named by the intent's data URL, and connects
 * the page's callbacks and JavaScript bridges to two view models. onCreate injects dependencies,
 * inflates the layout, sets up the WebView (client, cookies, settings, bridges, permission
 * handling), binds the buttons, subscribes to view model output and then calls start(). The URL
 * load itself happens only when PersonalizationViewModel publishes webViewUrl, so every WebView
 * hook is in place before the first request. Both view models are built lazily through saved-state
 * factories that pass the same intent URL to the injected factories.
 */
package org.fenvanix.screens.personalization

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import jsbridge.AccessTokenRefresherInterface as AccessTokenRefresherBridge
import jsbridge.BackToPreviousViewInterface as BackToPreviousViewBridge
import jsbridge.EventSenderInterface
import jsbridge.SetNotchParamsInterface as SetNotchParamsBridge
import jsbridge.WebViewLoadedInterface as WebViewLoadedBridge
import app.databinding.LottieToolbarBinding
import deeplink.DeepLinkActivityStarter
import dagger.android.AndroidInjection
import app.extensions.closeActivity
import app.jsinterface.PersonalizationFinishBridge
import webview.WebViewConfig as CardDefaults
import app.personalization.PersonalizationViewHolder
import app.personalization.PersonalizationWebViewClient
import gdpr.consent.GdprFlowActivity
import javax.inject.Inject
import org.fenvanix.screens.universal.UniversalWebViewModel
import org.fenvanix.screens.universal.WebViewState
import webview2.UniversalWebViewCookieSetter
import webview2.WebViewCache
import webview2.WebViewCookies
import webview.WebViewConfig as WebViewInitData
import webview2.WebViewNavigation

class PersonalizationActivity : GdprFlowActivity() {

    /**
     * Read by PersonalizationViewModelSavedStateFactory when personalizationViewModel is first
     * accessed, so it must be injected before then.
     */
    @Inject
    lateinit var viewModelFactory: PersonalizationViewModel.PersonalizationViewModelFactory

    private val personalizationViewModel: PersonalizationViewModel by ViewModelLazy(
        PersonalizationViewModel::class,
        { viewModelStore },
        PersonalizationViewModelFactoryProvider(this, this),
        { defaultViewModelCreationExtras }
    )

    @Inject
    lateinit var universalViewModelFactory: UniversalWebViewModel.Factory

    private val universalWebViewModel: UniversalWebViewModel by ViewModelLazy(
        UniversalWebViewModel::class,
        { viewModelStore },
        UniversalViewModelFactoryProvider(this, this),
        { defaultViewModelCreationExtras }
    )

    @Inject
    lateinit var eventSenderInterface: EventSenderInterface

    @Inject
    lateinit var deepLinkActivityStarter: DeepLinkActivityStarter

    @Inject
    lateinit var universalWebViewCookieSetter: UniversalWebViewCookieSetter

    /**
     * Page JavaScript reaches this bridge as AccessTokenRefresherAndroid and hands the JWT error
     * to the universal view model.
     */
    private val accessTokenRefresherInterface = AccessTokenRefresherBridge {
        universalWebViewModel.handleJwtError(it)
    }

    private val setNotchParamsInterface = SetNotchParamsBridge {
        universalWebViewModel.setNotchParams(it)
    }

    private val personalizationFinishInterface = PersonalizationFinishBridge {
        personalizationViewModel.onPersonalizationFinished()
    }

    private val backToPreviousViewInterface = BackToPreviousViewBridge { _ ->
        personalizationViewModel.onBackToPreviousView()
    }

    private val webViewLoadedInterface = WebViewLoadedBridge {
        personalizationViewModel.onWebViewLoaded()
    }

    private lateinit var webViewClient: PersonalizationWebViewClient
    private lateinit var viewHolder: PersonalizationViewHolder


    /**
     * Back is not passed to the default handler: the view model decides whether to step back in
     * the page's history or close the screen.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        personalizationViewModel.onBackRequested()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before any use of the lazy view models, whose factories
        // read the injected fields.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val binding = LottieToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewHolder = PersonalizationViewHolder(binding)

        // Must come before observeViewModel and start(): the navigationEvent observer uses
        // webViewClient, and start() triggers the URL load that needs the client and bridges
        // installed.
        setupWebView(viewHolder.webView)
        bindClickListeners(viewHolder)
        observeViewModel(viewHolder)

        personalizationViewModel.start()
    }

    override fun onPause() {
        // Writes in-memory WebView cookies to persistent storage so they survive if the process is
        // killed while paused.
        CookieManager.getInstance().flush()
        super.onPause()
    }

    private fun bindClickListeners(viewHolder: PersonalizationViewHolder) {
        viewHolder.errorView.setOnRetryClickedListener {
            personalizationViewModel.onRetry()
        }
        viewHolder.toolbar.setOnBackClickListener {
            personalizationViewModel.onBackRequested()
        }
    }

    private fun observeViewModel(viewHolder: PersonalizationViewHolder) {
        personalizationViewModel.finishEvent.observe(this, Observer {
            closeActivity()
        })
        // Navigations the WebView client refuses to handle arrive here and open through the deep
        // link starter.
        universalWebViewModel.openUrl.observe(this, Observer {
            deepLinkActivityStarter.start(this, it.url)
        })
        universalWebViewModel.notchParams.observe(this, Observer {
            // parseColor throws IllegalArgumentException when the page sends a colour string it
            // cannot parse.
            window.statusBarColor = Color.parseColor(it.backgroundColor)
        })
        personalizationViewModel.reloadEvent.observe(this, WebViewReloadObserver(viewHolder))
        personalizationViewModel.refreshEvent.observe(this, ProgressVisibilityObserver(viewHolder))

        personalizationViewModel.loadUrlEvent.observe(this, ErrorViewObserver(viewHolder))
        personalizationViewModel.universalState.observe(this, UniversalStateObserver(viewHolder))

        personalizationViewModel.webViewUrl.observe(this, WebViewUrlObserver(viewHolder))
        personalizationViewModel.accessToken.observe(this, Observer {
            // start() sets webViewUrl before accessToken, so the URL is present when this observer
            // runs.
            universalWebViewCookieSetter.setAccessTokenCookie(requireNotNull(personalizationViewModel.webViewUrl.value), it)
        })

        personalizationViewModel.navigationEvent.observe(this, Observer {
            // Sent on back only while the page shows content; it steps back in the web page rather
            // than closing the activity.
            webViewClient.goBackToPreviousView(viewHolder.webView)
        })

    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(webView: WebView) {
        createWebViewClient()
        val url = intent.data.toString()
        // Cookies are set for the raw intent URL before anything loads, so the first request
        // already carries them.
        universalWebViewCookieSetter.setAdUserIdCookie(url)
        universalWebViewCookieSetter.setAppVersionCookie(url)
        // A static setting, so it applies to every WebView in the process, not just this one.
        WebView.setWebContentsDebuggingEnabled(false)
        webView.webViewClient = webViewClient

        webView.settings.apply {
            domStorageEnabled = true
            javaScriptEnabled = true
            // Lets the page start audio or video without a tap.
            mediaPlaybackRequiresUserGesture = false
            userAgentString
        }

        // Each second argument is the global object name page scripts use to call the bridge.
        webView.addJavascriptInterface(eventSenderInterface, "EventSenderAndroid")
        webView.addJavascriptInterface(accessTokenRefresherInterface, "AccessTokenRefresherAndroid")
        webView.addJavascriptInterface(backToPreviousViewInterface, "BackToPreviousViewAndroid")
        webView.addJavascriptInterface(setNotchParamsInterface, "SetNotchParamsAndroid")
        webView.addJavascriptInterface(webViewLoadedInterface, "WebviewLoadedAndroid")
        webView.addJavascriptInterface(personalizationFinishInterface, "PersonalizationFinishAndroid")

        // The page URI is the reference for which origins get their permission requests granted.
        webView.webChromeClient = PermissionGrantingChromeClient(Uri.parse(url))
    }

    private fun createWebViewClient() {
        webViewClient = object : PersonalizationWebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Redirects keep loading inside the WebView; any other navigation goes to openUrl
                // and returning true stops the WebView from loading it. For example, tapping a
                // link leaves this page displayed and starts the deep link activity instead.
                if (request.isRedirect) {
                    return false
                }

                universalWebViewModel.openUrl(request.url.toString())
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Cookies the page just set are persisted before the screen switches to content.
                CookieManager.getInstance().flush()
                personalizationViewModel.onPageLoaded()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Fires for subresource failures too; the view model shows an error only when the
                // failing URL is on the same site as the start URL.
                personalizationViewModel.onConnectionError(request.url.toString())
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, response: WebResourceResponse?) {
                // The view model filters this to the main page URL, so an HTTP error on an image
                // or script does not replace the page.
                personalizationViewModel.onServerError(request.url.toString())
            }
        }
    }

    /**
     * Grants permission requests only to pages on the personalization page's scheme and host, and
     * denies the rest.
     */
    private class PermissionGrantingChromeClient(private val pageUri: Uri) : WebChromeClient() {
        override fun onPermissionRequest(request: PermissionRequest) {
            val origin = request.origin
            // Only scheme and host are compared; port and path are not, so a request from the same
            // host on another port or path is also granted every resource it asks for.
            if (origin.scheme.equals(pageUri.scheme, ignoreCase = true) &&
                origin.host.equals(pageUri.host, ignoreCase = true)) {
                request.grant(request.resources)
            } else {
                request.deny()
            }
        }
    }

    /**
     * Passed to ViewModelLazy as the factory producer; it runs once, when universalWebViewModel is
     * first read.
     */
    private class UniversalViewModelFactoryProvider(
        private val owner: ComponentActivity,
        private val activity: PersonalizationActivity
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory =
            UniversalViewModelFactory(owner, owner.intent.extras, activity)

        class UniversalViewModelFactory(
            owner: ComponentActivity,
            defaultArgs: Bundle?,
            private val activity: PersonalizationActivity
        ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // The key, model class and saved-state handle are ignored; the model is always
                // built from the intent's data URL.
                return activity.universalViewModelFactory.create(
                    WebViewInitData(activity.intent.data.toString())
                ) as T
            }
        }
    }

    private class UniversalStateObserver(private val viewHolder: PersonalizationViewHolder) : Observer<WebViewState> {
        /**
         * Maps each loading state to one screen: progress, error view with the error, or page with
         * toolbar.
         */
        override fun onChanged(value: WebViewState) {
            when (value) {
                is WebViewState.Loading -> {
                    viewHolder.showProgress()
                }
                is WebViewState.Error -> {
                    viewHolder.showError(value.error)
                }
                is WebViewState.Content -> {
                    viewHolder.showWebViewWithToolbar()
                }
            }
        }
    }

    private class PersonalizationViewModelFactoryProvider(
        private val owner: ComponentActivity,
        private val activity: PersonalizationActivity,
    ) : () -> ViewModelProvider.Factory {

        /**
         * Same pattern as the universal provider, but builds PersonalizationViewModel through
         * viewModelFactory.
         */
        override fun invoke(): ViewModelProvider.Factory =
            PersonalizationViewModelSavedStateFactory(owner, owner.intent.extras, activity)

        class PersonalizationViewModelSavedStateFactory(
            owner: ComponentActivity,
            defaultArgs: Bundle?,
            private val activity: PersonalizationActivity,
        ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T =
                activity.viewModelFactory.create(CardDefaults(activity.intent.data.toString())) as T
        }
    }

    private class ProgressVisibilityObserver(
        private val viewHolder: PersonalizationViewHolder,
    ) : Observer<WebViewCookies> {

        /**
         * The event value is ignored; any refresh event shows the WebView.
         */
        override fun onChanged(value: WebViewCookies) {
            viewHolder.showWebView()
        }
    }

    private class WebViewReloadObserver(private val viewHolder: PersonalizationViewHolder) : Observer<WebViewCache> {
        override fun onChanged(value: WebViewCache) {
            // Fired by onRetry; reloads whatever page the WebView currently holds.
            viewHolder.webView.reload()
        }
    }

    private class ErrorViewObserver(private val viewHolder: PersonalizationViewHolder) : Observer<WebViewNavigation> {
        /**
         * Despite the class name, this shows the page with its toolbar; the event value is not
         * used.
         */
        override fun onChanged(value: WebViewNavigation) {
            viewHolder.showWebViewWithToolbar()
        }
    }

    private class WebViewUrlObserver(private val viewHolder: PersonalizationViewHolder) : Observer<String> {
        override fun onChanged(value: String) {
            // Each new URL value loads in the WebView; start() sets it once with the
            // platform-tagged URL.
            viewHolder.webView.loadUrl(value)
        }
    }
}
