package webview

import android.webkit.WebView
import android.widget.ProgressBar
import app.databinding.WebToolbarBinding
import app.extensions.addChildViews
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import org.fenvanix.screens.error.StandardError
import org.fenvanix.screens.error.StandardErrorView
import org.fenvanix.utils.ui.CustomToolbar
import viewhelpers.ViewHelper

/**
 * The compare page's views: the web view, its error view (in the header panel) and its progress
 * (in the footer panel), of which one shows at a time, the toolbar and the back button.
 */
class EmptyStateHeader(private val binding: WebToolbarBinding) {

    private val visibilityController = ViewHelper()
    private val errorView = StandardErrorView(binding.rootView.context).also { binding.header.root.addView(it) }
    private val progressBar = ProgressBar(binding.rootView.context).also { binding.footer.root.addView(it) }

    init {
        visibilityController.addChildViews(binding.rootView, listOf(progressBar, errorView, binding.webView))
    }

    fun webView(): WebView = binding.webView

    fun errorView(): StandardErrorView = errorView

    fun toolbar(): CustomToolbar = binding.toolbar

    fun backButton(): ExtendedFloatingActionButton = binding.fab

    fun showLoading() = visibilityController.show(progressBar, true)

    fun showError(error: StandardError) {
        errorView.showError(error)
        visibilityController.show(errorView, true)
    }

    fun showContent() = visibilityController.show(binding.webView, true)

    fun reset() = showContent()
}
