/*
 * Hosts a WebView screen that loads the URL passed as the "initUrl" argument and links page
 * JavaScript to native actions. The WebView client, the JavaScript bridge objects and the view
 * listeners only report events to the view model, and the LiveData observers turn its state and
 * events back into page loads, reloads, navigation, share intents, status bar colour and dialogs.
 * The call order matters: injection runs in onAttach, the view holder is made in onCreateView, and
 * onViewCreated configures the WebView, wires listeners and observers, then calls load. Cookies
 * are set before the first page load and flushed when a page finishes and on pause.
 */
package org.fenvanix.screens.universal

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import utils.BaseFragment
import app.databinding.WebViewBinding as FragmentUniversalWebViewBinding
import deeplink.DeepLinkActivityStarter
import app.notifications.prompt.NotificationPermissionDialog
import app.extensions.showIfNotStateLost
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import jsbridge.AccessTokenRefresherInterface
import jsbridge.AddItemToHistoryInterface
import jsbridge.BackToPreviousViewInterface
import jsbridge.EventSenderInterface
import jsbridge.HideNativeNavigationInterface
import jsbridge.SetNotchParamsInterface
import jsbridge.ShowNativeNavigationInterface
import jsbridge.ShowNativeShareInterface
import jsbridge.WebViewLoadedInterface
import kotlinx.coroutines.launch
import app.mainfeed.MainFeedViewModel
import app.share.CustomShareIntentCreator
import webview.DialogFactory
import webview.RefreshEvent
import webview.WebViewConfig as UniversalWebViewArgs
import webview2.WebViewBridgeClient as UniversalWebViewClient
import webview2.UniversalWebViewCookieSetter
import webview2.WebViewScreen as UniversalWebViewHolder

class UniversalWebViewFragment : BaseFragment() {
    /**
     * The injected factory builds the view model from the initUrl argument; the SavedStateHandle
     * it receives is not passed on. The delegate is lazy, so the factory runs on first access,
     * after onAttach has injected viewModelFactory.
     */
    private val webViewModel: UniversalWebViewModel by viewModels(
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(this, arguments) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T = viewModelFactory.create(UniversalWebViewArgs(initUrl)) as T
            }
        },
    )
    /**
     * Scoped to the host activity, so overlay and alert changes reach views outside this fragment.
     */
    private val shareViewModel: MainFeedViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var viewHolder: UniversalWebViewHolder

    //provided by dependency injection
    @Inject lateinit var eventSenderInterface: EventSenderInterface
    @Inject lateinit var viewModelFactory: UniversalWebViewModel.Factory
    @Inject lateinit var dialogFactory: DialogFactory

    //provided by dependency injection
    @Inject lateinit var universalWebViewCookieSetter: UniversalWebViewCookieSetter
    @Inject lateinit var deepLinkActivityStarter: DeepLinkActivityStarter
    @Inject lateinit var shareIntentCreator: CustomShareIntentCreator

    //interfaces exposed for WebView communication
    private lateinit var hideNavigationInterface: HideNativeNavigationInterface
    private lateinit var showNavigationInterface: ShowNativeNavigationInterface
    /**
     * Each bridge object forwards one JavaScript call to the view model. The lambdas read
     * webViewModel only when invoked, so building these fields at construction does not create the
     * view model early.
     */
    private val accessTokenRefresherInterface =
        AccessTokenRefresherInterface { webViewModel.handleJwtError(it) }
    private val nativeShareInterface =
        ShowNativeShareInterface { webViewModel.share(it) }
    private val backToPreviousInterface =
        BackToPreviousViewInterface { webViewModel.goBackToPreviousView(it) }
    private val notchParamsInterface =
        SetNotchParamsInterface { webViewModel.setNotchParams(it) }
    private val addItemToHistoryInterface =
        AddItemToHistoryInterface { webViewModel.addItemToHistory(it) }
    private val webviewLoadedInterface = WebViewLoadedInterface { webViewModel.enterOfflineMode() }

    private val webViewClient = object : UniversalWebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Writes cookies the page set to persistent storage.
            CookieManager.getInstance().flush()
            // WebView also calls onPageFinished after failed loads, so the view model gets this
            // call even after an error callback.
            webViewModel.showContentIfNoError()
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError,
        ) {
            // Fires for subresource failures as well as the main frame; only the failing URL is
            // passed on.
            webViewModel.onConnectionError(request.url.toString())
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse?,
        ) {
            // HTTP error statuses are reported the same way; the response and its status code are
            // not passed on.
            webViewModel.onServerError(request.url.toString())
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest,
        ): Boolean {
            // Returning false lets the WebView follow redirects itself.
            if (request.isRedirect) return false
            // Any other navigation goes to the view model, and returning true stops the WebView
            // from loading it.
            webViewModel.openUrl(request.url.toString())

            return true
        }
    }

    /**
     * Read on every access; throws if there are no arguments or they lack an "initUrl" string.
     */
    private val initUrl: String
        get() = requireNotNull(requireArguments().getString("initUrl"))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ConstraintLayout {
        val binding = FragmentUniversalWebViewBinding.inflate(inflater, container, false)
        viewHolder = UniversalWebViewHolder(binding)
        return binding.root
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets every @Inject field, including the factory used by
        // the webViewModel delegate, before any later lifecycle callback.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onPause() {
        // Flushing here keeps cookies on disk if the process is killed while in the background.
        CookieManager.getInstance().flush()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so on first display the view model gets load
        // from onViewCreated followed by refresh.
        webViewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val holder = viewHolder
        setupWebView(holder.webView)
        setupViewHolderListeners(holder)
        observeViewModel(holder)
        // Observers are already registered when load runs.
        webViewModel.load()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(webView: WebView) {
        val url = initUrl
        // These cookies are set before the first loadUrl, which only happens later through the
        // initialUrl observer.
        universalWebViewCookieSetter.setAdUserIdCookie(url)
        universalWebViewCookieSetter.setAppVersionCookie(url)
        // This is a static setting, so it turns off remote debugging for every WebView in the
        // process.
        WebView.setWebContentsDebuggingEnabled(false)
        webView.webViewClient = webViewClient
        webView.settings.apply {
            domStorageEnabled = true
            javaScriptEnabled = true
            mediaPlaybackRequiresUserGesture = false
            userAgentString
        }
        addNavigationInterfaces(webView)
        // The second argument is the global name page scripts use to call each object, so renaming
        // one breaks the matching web-side calls.
        webView.addJavascriptInterface(eventSenderInterface, "EventSenderAndroid")
        webView.addJavascriptInterface(
            accessTokenRefresherInterface,
            "AccessTokenRefresherAndroid",
        )
        webView.addJavascriptInterface(nativeShareInterface, "ShowNativeShareAndroid")
        webView.addJavascriptInterface(backToPreviousInterface, "BackToPreviousViewAndroid")
        webView.addJavascriptInterface(notchParamsInterface, "SetNotchParamsAndroid")
        webView.addJavascriptInterface(addItemToHistoryInterface, "AddItemToHistoryAndroid")
        webView.addJavascriptInterface(webviewLoadedInterface, "WebviewLoadedAndroid")
        // Page permission requests are judged against the scheme, host and port of the start URL.
        webView.webChromeClient = PermissionGrantingChromeClient(Uri.parse(url))
    }

    private fun addNavigationInterfaces(webView: WebView) {
        // These need the WebView, so they are assigned here rather than at construction, which is
        // why they are lateinit.
        hideNavigationInterface = HideNativeNavigationInterface(webView) { shareViewModel.hideOverlay() }
        showNavigationInterface = ShowNativeNavigationInterface(webView) { shareViewModel.showOverlay() }
        webView.addJavascriptInterface(hideNavigationInterface, "HideNativeNavigationAndroid")
        webView.addJavascriptInterface(showNavigationInterface, "ShowNativeNavigationAndroid")
    }

    private fun setupViewHolderListeners(holder: UniversalWebViewHolder) {
        // Retry only clears the error in the view model; the fragment triggers no reload itself.
        holder.errorView.setOnRetryClickedListener { webViewModel.clearError() }
        holder.toolbar.setOnBackClickListener { webViewModel.handleBack() }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so observers stop with the view and are
     * registered again when the view is recreated.
     */
    private fun observeViewModel(holder: UniversalWebViewHolder) = with(webViewModel) {
        closeEvent.observe(viewLifecycleOwner) {
            // The event's value is ignored; closing only shows alerts through the activity-scoped
            // view model.
            shareViewModel.showAlerts()
        }
        openUrl.observe(viewLifecycleOwner) {
            deepLinkActivityStarter.start(requireContext(), it.url)
        }
        shareEvent.observe(viewLifecycleOwner) { shareWithImage ->
            this@UniversalWebViewFragment.lifecycleScope.launch {
                val intent = shareIntentCreator.createShareIntentWithThumbnailAndTitle(
                    requireContext(),
                    shareWithImage.url,
                    shareWithImage.title,
                    shareWithImage.thumbnailUrl,
                )
                startActivity(intent)
            }
        }
        // Color.parseColor accepts forms such as "#FF0000" or "#80FF0000" and throws
        // IllegalArgumentException for strings like "#12345", which would crash here.
        notchParams.observe(viewLifecycleOwner) { notchParams ->
            requireActivity().window.statusBarColor = Color.parseColor(notchParams.backgroundColor)
        }
        refreshEvent.observe(viewLifecycleOwner, ReloadObserver(holder))
        state.observe(viewLifecycleOwner, ActionStateObserver(holder, this@UniversalWebViewFragment))
        initialUrl.observe(viewLifecycleOwner, LoadUrlObserver(holder))
        // The token is set as a cookie for the current initialUrl value; requireNotNull throws if
        // a token arrives before initialUrl has a value.
        jwtToken.observe(viewLifecycleOwner) { token ->
            universalWebViewCookieSetter.setAccessTokenCookie(requireNotNull(initialUrl.value), token)
        }
        // Backward navigation is handled by the client's goBackToPreviousView on the holder's
        // WebView.
        backEvent.observe(viewLifecycleOwner) { webViewClient.goBackToPreviousView(holder.webView) }
        jsEvent.observe(viewLifecycleOwner) {
            // The dialog goes to the activity's fragment manager under a fixed tag, not to this
            // fragment's child manager.
            val dialog = NotificationPermissionDialog.newInstance()
            val manager = requireActivity().supportFragmentManager
            dialog.showIfNotStateLost(manager, "product_uploaded_successfully_dialog")
        }
    }

    /**
     * Shows the progress, the page or the error of the view model's state.
     */
    private class ActionStateObserver(
        private val webViewScreen: UniversalWebViewHolder,
        private val fragment: UniversalWebViewFragment,
    ) : Observer<WebViewState> {
        override fun onChanged(value: WebViewState) {
            // Exhaustive over the three states, so adding a WebViewState subtype requires a branch
            // here.
            when (value) {
                is WebViewState.Loading -> webViewScreen.showProgress()
                is WebViewState.Content -> webViewScreen.showWebView()
                is WebViewState.Error -> webViewScreen.showError(value.error)
            }
        }
    }

    /**
     * Each new initialUrl value starts a fresh load, and a recreated view loads the current value
     * again once it observes.
     */
    private class LoadUrlObserver(private val webViewScreen: UniversalWebViewHolder) : Observer<String> {
        override fun onChanged(value: String) {
            webViewScreen.webView.loadUrl(value)
        }
    }

    /**
     * Any RefreshEvent reloads the current page; the event's contents are not read.
     */
    private class ReloadObserver(private val webViewScreen: UniversalWebViewHolder) : Observer<RefreshEvent> {
        override fun onChanged(value: RefreshEvent) {
            webViewScreen.webView.reload()
        }
    }

    /**
     * Grants every requested resource to pages from the start URL's origin and denies all other
     * origins.
     */
    private class PermissionGrantingChromeClient(private val allowedOrigin: Uri) : WebChromeClient() {
        override fun onPermissionRequest(request: PermissionRequest) {
            val origin = request.origin
            if (isAllowedOrigin(origin)) {
                request.grant(request.resources)
            } else {
                request.deny()
            }
        }

        private fun isAllowedOrigin(origin: Uri?): Boolean =
            origin != null &&
                origin.scheme.equals(allowedOrigin.scheme, ignoreCase = true) &&
                origin.host != null &&
                origin.host.equals(allowedOrigin.host, ignoreCase = true) &&
                origin.port == allowedOrigin.port
    }

    companion object
}
