/*
 * Switches the collapsing-header screen between three states: the feed list, an error view and a
 * progress bar. A ViewHelper receives these three children, and each show method passes exactly
 * one of them to it. showContent and showError also toggle the collapsing toolbar, while
 * showLoading leaves it unchanged.
 */
package app.home

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CollapsingHeaderBinding
import app.extensions.addChildViews
import app.extensions.makeGone
import app.extensions.makeVisible
import viewhelpers.ViewHelper
import com.google.android.material.appbar.CollapsingToolbarLayout
import org.fenvanix.screens.error.StandardError
import org.fenvanix.screens.error.StandardErrorView

class MainFeedView(
    private val binding: CollapsingHeaderBinding,
) {
    private val errorView = binding.titleBinding.standardErrorView
    val recyclerView: RecyclerView = binding.recyclerView
    /**
     * Exposes the same view as the private errorView field.
     */
    val stateErrorView: StandardErrorView = binding.titleBinding.standardErrorView
    val myProfileIcon: ImageView = binding.avatarImage
    val openProfileButton: ImageView = binding.coverImage
    private val collapsingToolbar: CollapsingToolbarLayout = binding.collapsingToolbar

    /**
     * The controller is given exactly these three children, and show is only called with one
     * of them.
     */
    private val stateController = ViewHelper().apply {
        addChildViews(
            binding.root,
            listOf(
                errorView,
                binding.footerBinding.progressBar,
                recyclerView,
            ),
        )
    }

    fun showContent() {
        stateController.show(recyclerView, hasAnim = true)
        collapsingToolbar.makeVisible()
    }

    fun showError(error: StandardError) {
        // Fills in the error content before switching the state to the error view.
        errorView.showError(error)
        stateController.show(errorView, hasAnim = true)
        // Hides the toolbar for errors; only showContent makes it visible again.
        collapsingToolbar.makeGone()
    }

    fun showLoading() {
        // Toolbar visibility stays whatever the previous state set.
        stateController.show(binding.footerBinding.progressBar, hasAnim = true)
    }
}
