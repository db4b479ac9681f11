/*
 * Wraps the inflated web view layout and switches visibility among the progress wheel, the error
 * view and the web view. All three are registered with a ViewHelper in init, and each show method
 * passes one of them to that helper. showWebView also hides the toolbar, showError and
 * showProgress make it visible, and showWebViewLayout leaves the toolbar as it is.
 */
package webview2

import android.webkit.WebView
import android.widget.FrameLayout

import com.pnikosis.materialishprogress.ProgressWheel

import app.databinding.WebViewBinding

import org.fenvanix.screens.error.StandardError
import org.fenvanix.screens.error.StandardErrorView
import org.fenvanix.utils.ui.CustomToolbar

import app.extensions.addChildViews
import app.extensions.makeGone
import app.extensions.makeVisible

import viewhelpers.ViewHelper

class WebViewScreen(binding: WebViewBinding) {

    private val visibilityController = ViewHelper()

    val errorView: StandardErrorView = binding.includedHeader.standardErrorView
    private val progressBar: ProgressWheel = binding.includedFooter.progressBar

    val webView: WebView = binding.webView

    /**
     * Refers to the same binding.webView as webView. This reference is the one registered for
     * visibility switching.
     */
    private val webViewLayout: WebView = binding.webView

    val toolbar: CustomToolbar = binding.toolbar

    init {
        visibilityController.addChildViews(
            binding.root,
            listOf(progressBar, errorView, webViewLayout)
        )
    }

    /**
     * Same visibility call as showWebView, but the toolbar is left untouched.
     */
    fun showWebViewLayout() {
        visibilityController.show(webViewLayout, true)
    }

    fun showWebView() {
        visibilityController.show(webViewLayout, true)
        toolbar.makeGone()
    }

    /**
     * Fills the error view with the error before showing it, so it never appears with stale
     * content.
     */
    fun showError(error: StandardError) {
        errorView.showError(error)
        visibilityController.show(errorView, true)
        toolbar.makeVisible()
    }

    fun showProgress() {
        visibilityController.show(progressBar, true)
        toolbar.makeVisible()
    }
}
