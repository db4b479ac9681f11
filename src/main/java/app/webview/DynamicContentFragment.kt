/*
 * Hosts a single web page in a WebView and links the page's JavaScript to native screens, view
 * models and system permissions. Each JavaScript bridge forwards a page call to a handler method,
 * and most handlers hand it to one of three view models. The view models answer through LiveData
 * observers that reload or navigate the WebView, switch between progress, error and content, close
 * the activity, or return results to the page through the bridges. The fragment's arguments supply
 * the URL and a flag, which are read lazily. The view must be created before setupWebView runs,
 * because the ads and notification bridges wrap that view's WebView.
 */
package app.webview

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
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
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import utils.BaseFragment
import app.bridge.AdsDownloadBridge
import app.bridge.DynamicContentBridge
import app.bridge.NotificationPermissionBridge
import app.bridge.UrlTrackingBridge
import app.databinding.WebFrameBinding
import app.extensions.closeActivity
import app.extensions.openAppSettings
import jsbridge.AccessTokenRefresherInterface as AccessTokenRefresherBridge
import jsbridge.BackToPreviousViewInterface
import jsbridge.EventSenderInterface
import jsbridge.AddItemToHistoryInterface as HistoryItemInterface
import jsbridge.ShowNativeShareInterface as NativeShareInterface
import jsbridge.SetNotchParamsInterface as NotchParamsInterface
import webview.WebViewJwtError
import jsbridge.WebViewLoadedInterface as WebviewLoadedInterface
import app.location.VersionChecker
import app.notification.NotificationAvailabilityChecker
import app.notification.NotificationPrivilegeGrantedInfoGetter as NotificationPrivilegeDialogSeenInfoGetter
import app.share.CustomShareIntentCreator
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.fenvanix.screens.universal.UniversalWebViewModel as UniversalViewModel
import webview.ShareEvent as ShareData
import webview2.UniversalWebViewCookieSetter
import webview.WebViewConfig as WebViewArgs

/**
 * Call order matters: onAttach injects dependencies, onCreateView builds the view holder, and
 * onViewCreated wires the WebView and observers and then starts loading.
 */
class DynamicContentFragment : BaseFragment() {

    @Inject
    lateinit var universalViewModelFactory: UniversalViewModel.Factory

    @Inject
    lateinit var dynamicContentViewModelFactory: DynamicContentViewModel.Factory

    @Inject
    lateinit var eventSenderInterface: EventSenderInterface

    private lateinit var downloadAdsInterface: AdsDownloadBridge

    @Inject
    lateinit var shareIntentCreator: CustomShareIntentCreator

    @Inject
    lateinit var universalWebViewCookieSetter: UniversalWebViewCookieSetter

    @Inject
    lateinit var notificationAvailabilityChecker: NotificationAvailabilityChecker

    private lateinit var enableNotificationsInterface: NotificationPermissionBridge

    @Inject
    lateinit var notificationPrivilegeDialogSeenInfoGetter: NotificationPrivilegeDialogSeenInfoGetter

    @Inject
    lateinit var versionValidator: VersionChecker

    /**
     * Created on first access. The factory ignores the key, class and saved-state handle and
     * builds the model from the fragment URL, so the arguments must already hold that URL.
     */
    private val universalViewModel: UniversalViewModel by viewModels(
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(this, arguments) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T = universalViewModelFactory.create(WebViewArgs(url)) as T
            }
        },
    )

    /**
     * Built the same way as universalViewModel, from the fragment URL only.
     */
    private val dynamicContentViewModel: DynamicContentViewModel by viewModels(
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(this, arguments) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T = dynamicContentViewModelFactory.create(WebViewArgs(url)) as T
            }
        },
    )

    /**
     * Scoped to the activity rather than the fragment, so the host activity and other fragments
     * can share it.
     */
    private val historyViewModel: WebViewModel by activityViewModels()

    private lateinit var webViewClient: DynamicContentWebViewClient

    /**
     * Throws IllegalArgumentException on first access if newInstance did not supply the URL. Both
     * view model factories read it, so a missing argument fails as soon as either model is first
     * used.
     */
    val url: String by lazy {
        requireArguments().getString(DYNAMIC_CONTENT_URL)
            ?: throw IllegalArgumentException(
                "Required value was null.",
            )
    }

    /**
     * Reads false when the flag is missing from the arguments.
     */
    val isPreviousView: Boolean by lazy {
        requireArguments().getBoolean(IS_PREVIOUS_VIEW)
    }

    /**
     * These bridges are built when the fragment is constructed, using method references to the
     * fragment. A page call reaches the fragment only after setupWebView registers the bridge with
     * the WebView.
     */
    private val accessTokenRefresherInterface =
        AccessTokenRefresherBridge(this::onAccessTokenRefresh)

    private val nativeShareInterface = NativeShareInterface(this::onNativeShare)

    private val notchParamsInterface =
        NotchParamsInterface(this::onSetNotchParams)

    private val historyItemInterface = HistoryItemInterface(this::onHistoryItemAdded)

    private val backToPreviousViewInterface =
        BackToPreviousViewInterface(this::onBackToPreviousView)

    private val webviewLoadedInterface =
        WebviewLoadedInterface(this::onWebViewLoaded)

    private val closeAllInterface =
        DynamicContentBridge(this::onCloseAllDynamicContent)

    private val trackUrlsInterface =
        UrlTrackingBridge(this::onTrackUrls)

    /**
     * Set in onCreateView. Reading it earlier throws because it is lateinit.
     */
    private lateinit var viewHolder: WebViewLayoutController

    /**
     * Runs before the observers are set up. The two bridge setup calls must come before the
     * addJavascriptInterface calls, because those lateinit bridge fields are empty until then.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(webView: WebView) {
        createWebViewClient()
        // The cookies are keyed to the fragment URL, so they are in the cookie store before any
        // load starts from dynamicContentViewModel.load().
        universalWebViewCookieSetter.setAdUserIdCookie(url)
        universalWebViewCookieSetter.setAppVersionCookie(url)
        setupDownloadAds()
        setupEnableNotifications()

        // This is a static setting, so it applies to every WebView in the process, not only this
        // one.
        WebView.setWebContentsDebuggingEnabled(false)
        webView.webViewClient = this.webViewClient

        webView.settings.apply {
            domStorageEnabled = true
            javaScriptEnabled = true
            mediaPlaybackRequiresUserGesture = false
            userAgentString
        }

        // Each object becomes a global in the page's JavaScript under the given name. Only methods
        // the bridge class exposes to JavaScript can be called.
        webView.addJavascriptInterface(eventSenderInterface, EVENT_SENDER_ANDROID)
        webView.addJavascriptInterface(accessTokenRefresherInterface, ACCESS_TOKEN_REFRESHER_ANDROID)
        webView.addJavascriptInterface(nativeShareInterface, SHOW_NATIVE_SHARE_ANDROID)
        webView.addJavascriptInterface(backToPreviousViewInterface, BACK_TO_PREVIOUS_VIEW_ANDROID)
        webView.addJavascriptInterface(notchParamsInterface, SET_NOTCH_PARAMS_ANDROID)
        webView.addJavascriptInterface(historyItemInterface, ADD_ITEM_TO_HISTORY_ANDROID)
        webView.addJavascriptInterface(webviewLoadedInterface, WEBVIEW_LOADED_ANDROID)
        webView.addJavascriptInterface(closeAllInterface, CLOSE_ALL_DYNAMIC_CONTENT_ANDROID)
        webView.addJavascriptInterface(downloadAdsInterface, DOWNLOAD_ADS_ANDROID)
        webView.addJavascriptInterface(trackUrlsInterface, TRACK_URLS_ANDROID)
        webView.addJavascriptInterface(enableNotificationsInterface, ENABLE_NOTIFICATION_ANDROID)

        // The page asks for resources such as camera or microphone through this callback. The
        // request is granted in full or denied in full, based only on where it comes from.
        webView.webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest) {
                if (isContentOrigin(request.origin)) {
                    request.grant(request.resources)
                } else {
                    request.deny()
                }
            }
        }
    }

    private fun isContentOrigin(origin: Uri?): Boolean {
        if (origin == null) return false
        val base = Uri.parse(url)
        val baseHost = base.host ?: return false
        return origin.scheme.equals(base.scheme, ignoreCase = true) &&
            baseHost.equals(origin.host, ignoreCase = true)
    }

    /**
     * Wraps the WebView so that the bridge can later push results to the page through setResult,
     * which the contentAds observer calls.
     */
    private fun setupDownloadAds() {
        downloadAdsInterface = AdsDownloadBridge(viewHolder.webView) { uuid, url ->
            onDownloadRequested(uuid, url)
        }
    }

    /**
     * Same pattern as the ads bridge. The page later gets its answer through setPermissionResult
     * from the submitEvent and finishEvent observers.
     */
    private fun setupEnableNotifications() {
       enableNotificationsInterface = NotificationPermissionBridge(viewHolder.webView) { source ->
           handleEnableNotifications(source)
       }
    }

    /**
     * On Android 13 and above the flag is true only when the system would show a rationale for
     * POST_NOTIFICATIONS and the privilege getter also reports true. On older versions it is
     * always true. The view model decides the next step from this flag and the source string.
     */
    private fun handleEnableNotifications(source: String) {
        val shouldShowRequestRationale = if (versionValidator.isAtLeastAndroid13()) {
            androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.POST_NOTIFICATIONS)
                    && notificationPrivilegeDialogSeenInfoGetter.isPrivilegeGranted()
        } else {
            true
        }
        dynamicContentViewModel.startFlow(shouldShowRequestRationale, source)
    }

    /**
     * The page's close-all call is routed to retry(). Its retryEvent observer then closes the
     * activity.
     */
    private fun onCloseAllDynamicContent() {
        dynamicContentViewModel.retry()
    }

    private fun onAccessTokenRefresh(webViewJwtError: WebViewJwtError) {
        universalViewModel.handleJwtError(webViewJwtError)
    }

    private fun onTrackUrls(urls: List<String>) = dynamicContentViewModel.trackUrls(urls)

    private fun onWebViewLoaded() {
        dynamicContentViewModel.markReloadPending()
    }

    private fun onDownloadRequested(uuid: String, url: String) = dynamicContentViewModel.loadContentAds(uuid, url)

    private fun onNativeShare(data: String) {
        universalViewModel.share(data)
    }

    private fun onSetNotchParams(notchParams: String) {
        historyViewModel.onNotchParamsReceived(notchParams)
    }

    private fun onHistoryItemAdded(historyItem: String) {
        universalViewModel.addItemToHistory(historyItem)
    }

    private fun onBackToPreviousView(backToPreviousViewArgs: String) {
        historyViewModel.handleBackToPreviousView(backToPreviousViewArgs)
    }

    /**
     * Called from the permission launcher. The view model's submitEvent or finishEvent then
     * returns true or false to the page.
     */
    private fun onNotificationPermissionResult(notificationsEnabled: Boolean) {
        if(notificationsEnabled) {
            dynamicContentViewModel.submitSource()
        } else {
            dynamicContentViewModel.finish()
        }
    }

    /**
     * The notification state is read once, when the client is built, so a change made later in
     * settings does not reach this client.
     */
    private fun createWebViewClient() {
        webViewClient = object : DynamicContentWebViewClient(
            isPreviousView,
            notificationAvailabilityChecker.isNotificationsEnabled()
        ) {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Writes cookies set during the load to storage before the view switches to
                // content.
                CookieManager.getInstance().flush()
                dynamicContentViewModel.showIdleState()
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                dynamicContentViewModel.checkConnectionError(request.url.toString())
            }

            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse?
            ) {
                dynamicContentViewModel.checkServerError(request.url.toString())
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Once the fragment is detached, returning false lets the WebView load the link
                // itself instead of calling the activity-scoped model.
                if (!isAdded) {
                    return false
                }
                // A link the user follows is passed to the history model, and returning true stops
                // the WebView from loading it here. A server redirect returns false and loads in
                // place.
                if (!request.isRedirect) {
                    historyViewModel.onUrlClicked(request.url.toString())
                    return true
                }
                return false
            }
        }
    }

    private fun setupRetryButton(viewHolder: WebViewLayoutController) {
        viewHolder.errorView.setOnRetryClickedListener {
            dynamicContentViewModel.reset()
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and are
     * added again if the view is recreated.
     */
    private fun observeViewModel(viewHolder: WebViewLayoutController) {
        with(viewLifecycleOwner) {
            // shareIntent is a suspend function, so it runs in the fragment's lifecycleScope. That
            // scope lives as long as the fragment, not just its view.
            universalViewModel.shareEvent.observe(this) { event ->
                this@DynamicContentFragment.lifecycleScope.launch {
                    shareIntent(event)
                }
            }

            universalViewModel.jwtToken.observe(this) {
                // The access token cookie is keyed to the initial URL held by the view model, not
                // to the fragment URL. A token that arrives before that URL is set throws.
                val initialUrl = universalViewModel.initialUrl.value
                ?: throw IllegalArgumentException(
                    "Required value was null.",
                )
                universalWebViewCookieSetter.setAccessTokenCookie(initialUrl, it)
            }

            // The emitted value is ignored. Each emission reloads the current page, for example so
            // that a new cookie takes effect.
            dynamicContentViewModel.sessionState.observe(this) {
                viewHolder.webView.reload()
            }

            dynamicContentViewModel.urlStatus.observe(this) {
                requireActivity().onBackPressed()
            }

            dynamicContentViewModel.viewState.observe(this) { viewState ->
                when (viewState) {
                    is ViewState.Loading -> viewHolder.showProgress()
                    is ViewState.Error -> viewHolder.showError(viewState.error)
                    is ViewState.Idle -> viewHolder.showWebView()
                }
            }

            dynamicContentViewModel.webUrl.observe(this) { url ->
                viewHolder.webView.loadUrl(url)
            }

            // The emitted value is ignored. The client's own logic decides how to go back.
            dynamicContentViewModel.domainCheck.observe(this) {
                webViewClient.goBackToPreviousView(viewHolder.webView)
            }

            dynamicContentViewModel.retryEvent.observe(this) {
                // Passing 0 and 0 turns off the exit animation, so the activity closes without a
                // transition.
                requireActivity().run{
                    closeActivity()
                    overridePendingTransition(0, 0)
                }
            }

            dynamicContentViewModel.contentAds.observe(this) {
                downloadAdsInterface.setResult(it.uuid, it.downloadedAds)
            }

            // Start of the notification chain: skipState launches the permission request, the
            // result goes to onNotificationPermissionResult, and the view model then fires
            // submitEvent or finishEvent.
            dynamicContentViewModel.skipState.observe(this) {
                askNotificationPermission()
            }

            dynamicContentViewModel.personalizationStarted.observe(this) {
                requireActivity().openAppSettings()
            }

            dynamicContentViewModel.submitEvent.observe(this) {
                enableNotificationsInterface.setPermissionResult(true)
            }

            dynamicContentViewModel.finishEvent.observe(this) {
                enableNotificationsInterface.setPermissionResult(false)
            }
        }
    }

    /**
     * Builds the share intent in a coroutine, because the thumbnail at imageUrl may need to be
     * fetched, and then starts it with the page URL and title.
     */
    private suspend fun shareIntent(event: ShareData) {
        shareIntentCreator.createShareIntentWithThumbnailAndTitle(
            context = requireContext(),
            text = event.url,
            title = event.title,
            imageUrl = event.thumbnailUrl
        ).apply {
            startActivity(this)
        }
    }

    /**
     * POST_NOTIFICATIONS exists only on Android 13 and above. The lint warning is suppressed
     * because the permission is requested without a version check here.
     */
    @SuppressLint("InlinedApi")
    private fun askNotificationPermission() {
        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed. Registering after the fragment is created would throw.
     */
    private val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { onNotificationPermissionResult(it) }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before any
        // lifecycle code or view model factory reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        val binding = WebFrameBinding.inflate(inflater, container, false)
        viewHolder = WebViewLayoutController(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: setupWebView needs viewHolder, the observers need webViewClient and
        // the bridges, and load() comes last so that its events reach observers that already
        // exist.
        setupWebView(viewHolder.webView)
        setupRetryButton(viewHolder)
        observeViewModel(viewHolder)
        dynamicContentViewModel.load()
    }

    override fun onPause() {
        // Writes cookies to storage when the fragment leaves the foreground, so they persist if
        // the process is killed.
        CookieManager.getInstance().flush()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        dynamicContentViewModel.onResume()
    }

    companion object {
        private const val DYNAMIC_CONTENT_URL = "dynamic_content_url"
        private const val IS_PREVIOUS_VIEW = "is_previous_view"

        // Names under which the JavaScript bridges are exposed to the page
        private const val EVENT_SENDER_ANDROID = "EventSenderAndroid"
        private const val ACCESS_TOKEN_REFRESHER_ANDROID = "AccessTokenRefresherAndroid"
        private const val SHOW_NATIVE_SHARE_ANDROID = "ShowNativeShareAndroid"
        private const val BACK_TO_PREVIOUS_VIEW_ANDROID = "BackToPreviousViewAndroid"
        private const val SET_NOTCH_PARAMS_ANDROID = "SetNotchParamsAndroid"
        private const val ADD_ITEM_TO_HISTORY_ANDROID = "AddItemToHistoryAndroid"
        private const val WEBVIEW_LOADED_ANDROID = "WebviewLoadedAndroid"
        private const val CLOSE_ALL_DYNAMIC_CONTENT_ANDROID = "CloseAllDynamicContentAndroid"
        private const val DOWNLOAD_ADS_ANDROID = "DownloadAdsAndroid"
        private const val TRACK_URLS_ANDROID = "TrackUrlsAndroid"
        private const val ENABLE_NOTIFICATION_ANDROID = "EnableNotificationAndroid"

        /**
         * Stores the URL and flag under the keys that the lazy url and isPreviousView properties
         * read back.
         */
        fun newInstance(url: String, isPreviousView: Boolean): DynamicContentFragment {
            return DynamicContentFragment().apply {
                arguments = Bundle().apply {
                    putString(DYNAMIC_CONTENT_URL, url)
                    putBoolean(IS_PREVIOUS_VIEW, isPreviousView)
                }
            }
        }
    }
}
