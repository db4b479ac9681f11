/*
 * Holds the views of the web page binding that the rating sheet uses. It registers the progress
 * bar, error view and WebView as children of the content layout with a single ViewHelper, and each
 * show method displays one of them through that helper.
 */
package productrating

import app.databinding.WebPageBinding
import app.extensions.addChildViews
import viewhelpers.ViewHelper
import org.fenvanix.screens.error.StandardError

class ViewHolder(
	binding: WebPageBinding
) {
	private val visibilityController = ViewHelper()

	val bottomSheetContainer = binding.contentLayout
	val errorView = binding.titleBinding.standardErrorView
	private val progressBar = binding.footerBinding.progressBar
	val webView = binding.webView
	val closeIcon = binding.closeImage

	init {
		visibilityController.addChildViews(
			parent = bottomSheetContainer,
			children = listOf(
				progressBar,
				errorView,
				webView,
			)
		)
	}

	fun showWebView() {
		visibilityController.show(webView,
			false
		)
	}

	fun showError(error: StandardError) {
		errorView.showError(
			error = error
		)

		visibilityController.show(errorView,
			true
		)
	}

	fun showProgress() {
		visibilityController.show(progressBar,
			true
		)
	}
}
