/*
 * Wraps the toolbar-and-list layout binding, registering the list, error view and progress wheel
 * with a ViewHelper and switching between them for loading, content and error states.
 */
package app.nutrition

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ToolbarRecyclerBinding
import app.extensions.addChildViews
import com.pnikosis.materialishprogress.ProgressWheel
import org.fenvanix.screens.error.StandardErrorView
import org.fenvanix.utils.ui.CustomToolbar
import viewhelpers.ViewHelper

class InfoScreenViews(binding: ToolbarRecyclerBinding) {
    private val stateManager = ViewHelper()
    val errorView: StandardErrorView = binding.titleBinding.standardErrorView
    private val progressBar: ProgressWheel = binding.footerBinding.progressBar
    val recyclerView: RecyclerView = binding.recyclerView
    val toolbar: CustomToolbar = binding.toolbar

    init {
        // Registers the three views under the binding root; each show method later passes one of
        // them to the helper.
        stateManager.addChildViews(binding.root, listOf(recyclerView, errorView, progressBar))
    }

    fun showLoading() {
        stateManager.show(progressBar, true)
    }

    fun showContent() {
        stateManager.show(recyclerView, true)
    }

    fun showError(throwable: Throwable) {
        // The throwable is bound to the error view before it is shown.
        errorView.showThrowable(throwable)
        stateManager.show(errorView, true)
    }
}
