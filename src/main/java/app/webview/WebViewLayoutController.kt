/*
 * Holds the views of a web frame layout: the web view container, an error view and a progress
 * wheel. All three are registered with one ViewHelper, and each show method asks that helper to
 * display one of them.
 */
package app.webview

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import app.databinding.WebFrameBinding
import app.extensions.addChildViews
import viewhelpers.ViewHelper
import com.pnikosis.materialishprogress.ProgressWheel
import org.fenvanix.screens.error.StandardError
import org.fenvanix.screens.error.StandardErrorView

class WebViewLayoutController(binding: WebFrameBinding) {
    private val visibilityManager = ViewHelper()

    val webView: WebView = binding.webView
    val errorView: StandardErrorView = binding.titleBinding.standardErrorView
    private val progressBar: ProgressWheel = binding.footerBinding.progressBar

    private val webViewLayout: FrameLayout = binding.overlayFrame

    init {
        // The three views are registered under the binding root at construction, before any show
        // method passes one of them to the helper.
        visibilityManager.addChildViews(
            binding.root,
            listOf<View>(
                progressBar,
                errorView,
                webViewLayout
            )
        )
    }

    fun showWebView() = visibilityManager.show(webViewLayout, true)

    fun showError(error: StandardError) {
        // The error content is set before the error view is made visible, so it does not appear
        // with earlier content.
        errorView.showError(error, true)
        visibilityManager.show(errorView, true)
    }

    fun showProgress() = visibilityManager.show(progressBar, true)
}
