/*
 * Shows a product rating web page inside a bottom sheet sized from the screen height, with a close
 * icon and an error view that can retry. Once the view exists, RateViewModel is loaded. The
 * WebView then gets cookies, a client and three JavaScript bridges before it loads the URL from
 * the arguments, and LiveData observers drive what is shown. WebView page and error callbacks
 * report to the view model, which turns them into ViewState values that the sheet renders through
 * ViewHolder. Through the bridges the page can report token errors and announce a published
 * rating, and the sheet forwards the rating announcement to its listener.
 */
package productrating

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.lifecycle.Observer
import app.databinding.WebPageBinding
import app.dialogs.BottomSheetResizer
import dagger.android.support.AndroidSupportInjection
import listeners.ListenerProvider
import deeplink.DeepLinkActivityStarter
import app.resources2.ThemeIds
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jsbridge.AccessTokenRefresherInterface as AccessTokenRefresherBridge
import jsbridge.EventSenderInterface
import jsbridge.PublishProductRatingInterface as PublishProductRatingBridge
import webview.WebViewJwtError
import webview2.UniversalWebViewCookieSetter
import webview2.WebViewBridgeClient

class RateBottomSheet : BottomSheetDialogFragment() {

    /**
     * Resolved in onAttach and invoked when the page calls the publish bridge; that call does not
     * dismiss the sheet itself.
     */
    interface RateBottomSheetListener {
        fun onRatingSheetDismissed()
    }

    /**
     * These lateinit fields must be assigned before onViewCreated uses them, because reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: RateViewModel
    lateinit var universalWebViewCookieSetter: UniversalWebViewCookieSetter
    lateinit var eventSenderInterface: EventSenderInterface
    lateinit var eventTracker: DeepLinkActivityStarter
    private lateinit var viewHolder: ViewHolder
    private lateinit var listener: RateBottomSheetListener
    /**
     * The bridge lambdas capture the fragment: JWT errors go to the view model and publish
     * notifications go to the listener.
     */
    private val accessTokenRefresherBridge = AccessTokenRefresherBridge { handleJwtError(it) }
    private val publishBridge = PublishProductRatingBridge { notifyListener() }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that dependencies are in place before any later
        // lifecycle step touches them.
        AndroidSupportInjection.inject(this)
        listener = ListenerProvider.get(this, RateBottomSheetListener::class.java)
        super.onAttach(context)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // setStyle must run before the dialog is created, which is why the bottom sheet theme is
        // applied in onCreate.
        setStyle(
            STYLE_NORMAL,
            ThemeIds.bottom_sheet_dialog_theme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val viewBinding = WebPageBinding.inflate(
            inflater,
            container,
            false
        )

        // A new ViewHolder is made for every new view, so it always refers to the current binding.
        viewHolder = ViewHolder(viewBinding)

        return viewBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, whether from the close icon or any other way the dialog closes,
        // and tracks the close event before the default handling.
        viewModel.onDismissed()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // load() runs before the observers are registered, so the initial Idle state and the
        // current token are already set when the observers first receive values.
        viewModel.load()

        // The dialog exists by this point, and sizing needs the dialog's behavior once the dialog
        // is showing.
        dialog?.setOnShowListener { di -> onShowDialog(di) }

        setUpWebView()

        observeViewModel()
    }

    private fun onShowDialog(di: DialogInterface) {
        // BottomSheetDialogFragment builds a BottomSheetDialog by default, which is what this cast
        // relies on; the di argument is not used.
        val bottomSheet = dialog as BottomSheetDialog
        expandBottomSheet(bottomSheet)
    }

    private fun expandBottomSheet(dialog: BottomSheetDialog) {
        val bottomSheet = dialog.behavior

        // With the collapsed state skipped, a downward drag hides the sheet instead of leaving it
        // at peek height.
        bottomSheet.setSkipCollapsed(true)
        // The resizer receives 0.8f, and the callback applies the height it is given both as the
        // peek height and as the content container height, keeping the two equal.
        BottomSheetResizer.resizeAsPercentOfScreenHeight(dialog, 0.8f) {
            bottomSheet.setPeekHeight(it)
            viewHolder.bottomSheetContainer.layoutParams.height = it
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView() {
        // Both cookies are scoped to the same URL that is loaded below, and they are written
        // before loadUrl is called.
        universalWebViewCookieSetter.setAdUserIdCookie(readUrl())
        universalWebViewCookieSetter.setAppVersionCookie(readUrl())

        viewHolder.webView.setWebViewClient(
            object : WebViewBridgeClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // Flushing writes this page's cookies to storage before the view model marks
                    // the page loaded.
                    CookieManager.getInstance().flush()
                    viewModel.onPageLoaded()
                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    // Only main-frame failures count; failed subresources such as images or
                    // scripts leave the current state untouched.
                    if (request.isForMainFrame) {
                        viewModel.onConnectionError(request.url.toString())
                    }
                }

                override fun onReceivedHttpError(
                    view: WebView,
                    request: WebResourceRequest,
                    response: WebResourceResponse?
                ) {
                    if (request.isForMainFrame) {
                        viewModel.onHttpError(response, request.url.toString())
                    }
                }

                // Returning true with no other handling drops every navigation the page starts, so
                // only loadUrl and reload ever change the page.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // prevent going outside of the product rating view
                    return true
                }
            }
        )

        viewHolder.webView.settings.run {
            // The page and the bridges below need JavaScript and DOM storage, and media may start
            // playing without a tap.
            this.domStorageEnabled = true
            this.javaScriptEnabled = true
            this.mediaPlaybackRequiresUserGesture = false
        }

        // Each object becomes a global that the page's JavaScript calls by the given name, so
        // these names must match what the web page expects.
        viewHolder.webView.addJavascriptInterface(
            accessTokenRefresherBridge,
            "AccessTokenRefresherAndroid"
        )

        viewHolder.webView.addJavascriptInterface(
            publishBridge,
            "PublishProductRatingAndroid"
        )

        viewHolder.webView.addJavascriptInterface(
            eventSenderInterface,
            "EventSenderAndroid"
        )

        // The URL must have been supplied through newInstance, because readUrl throws otherwise.
        viewHolder.webView.loadUrl(readUrl())

        viewHolder.closeIcon.setOnClickListener { onCloseClick(it) }
        // Retry goes through the view model, which resets the state to Idle and emits the reload
        // event observed below.
        viewHolder.errorView.setOnRetryClickedListener(::onRetryClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onRetryClick() {
        viewModel.onRetry()
    }

    private fun observeViewModel() {
        // Each new token, including the one seeded by load(), is written as the access token
        // cookie for the sheet's URL.
        viewModel.accessToken.observe(this, Observer {
            universalWebViewCookieSetter.setAccessTokenCookie(
                readUrl(),
                it
            )
        })

        // Idle shows the progress bar, Error shows the error view with its StandardError, and
        // Loading shows the WebView. For example, a page that finishes without errors moves the
        // state from Idle to Loading and reveals the page.
        viewModel.uiState.observe(this, Observer { state ->
            when (state) {
                is ViewState.Idle -> viewHolder.showProgress()
                is ViewState.Error -> viewHolder.showError(state.error)
                is ViewState.Loading -> viewHolder.showWebView()
            }
        })

        // The emitted value is ignored; any event simply reloads the current page.
        viewModel.events.observe(this, Observer {
            viewHolder.webView.reload()
        })
    }

    /**
     * Called from the token bridge; the view model decides whether to repost the token, set up the
     * user or post an empty token.
     */
    private fun handleJwtError(error: WebViewJwtError) {
        viewModel.handleWebViewError(error)
    }

    /**
     * Only informs the listener; closing the sheet is left to the listener.
     */
    private fun notifyListener() {
        listener.onRatingSheetDismissed()
    }

    /**
     * requireArguments throws IllegalStateException when there are no arguments, and
     * requireNotNull throws IllegalArgumentException when the URL key is missing.
     */
    private fun readUrl() = requireNotNull(
        requireArguments().getString(ARGS_URL)
    )

    companion object {
        private const val ARGS_URL = "ARGS_URL"

        private fun createArgs(url: String): Bundle =
            Bundle().apply {
                putString(
                    ARGS_URL,
                    url
                )
            }

        // createArgs is private, so newInstance is how callers supply the URL that readUrl
        // requires.
        fun newInstance(url: String) = RateBottomSheet().apply {
            arguments = createArgs(url)
        }
    }
}
