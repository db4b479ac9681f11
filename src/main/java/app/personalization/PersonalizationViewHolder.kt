/*
 * Wraps a toolbar layout binding and switches which of its progress, error and web view children
 * is displayed, setting the toolbar's visibility for each state. The constructor registers the
 * three children with a ViewHelper under the binding root. Each show method then hands one of them
 * to that helper with animation.
 */
package app.personalization

import app.databinding.LottieToolbarBinding
import app.extensions.addChildViews
import app.extensions.makeGone
import app.extensions.makeVisible
import org.fenvanix.screens.error.StandardError
import viewhelpers.ViewHelper

class PersonalizationViewHolder(binding: LottieToolbarBinding) {

    private val visibilityHelper = ViewHelper()

    val errorView = binding.headerBinding.errorView
    private val progressBar = binding.animationView
    val webView = binding.webView
    /**
     * Refers to the same binding view as webView; this is the reference registered with the helper
     * and used for showing.
     */
    private val webViewLayout = binding.webView
    val toolbar = binding.toolbar

    init {
        visibilityHelper.addChildViews(binding.root, listOf(progressBar, errorView, webViewLayout))
    }

    /**
     * Leaves the toolbar as it is.
     */
    fun showWebView() {
        visibilityHelper.show(webViewLayout, hasAnim = true)
    }

    fun showWebViewWithToolbar() {
        visibilityHelper.show(webViewLayout, hasAnim = true)
        toolbar.makeGone()
    }

    fun showError(error: StandardError) {
        errorView.showError(error)
        visibilityHelper.show(errorView, hasAnim = true)
        // Error and progress states make the toolbar visible, whereas showWebViewWithToolbar makes
        // it gone.
        toolbar.makeVisible()
    }

    fun showProgress() {
        visibilityHelper.show(progressBar, hasAnim = true)
        toolbar.makeVisible()
    }
}
