/*
 * Drives a toolbar screen holding a loading wheel, an error view and a Compose list of categories.
 * The init block registers those three views with a ViewHelper, and each show method hands one of
 * them to it. The caller wires the back and retry clicks.
 */
package app.categories.ui

import androidx.compose.ui.platform.ComposeView
import app.databinding.ComposeToolbarBinding2 as ComposeToolbarBinding
import app.extensions.addChildViews
import viewhelpers.ViewHelper
import app.ui.typography.ContentSurface
import com.pnikosis.materialishprogress.ProgressWheel
import org.fenvanix.screens.error.StandardError
import org.fenvanix.screens.error.StandardErrorView
import org.fenvanix.utils.ui.CustomToolbar

internal class ProductCategorySelectionViewHolder(
  binding: ComposeToolbarBinding,
) {

  private val stateController = ViewHelper()

  private val errorView: StandardErrorView = binding.headerBinding.errorView
  private val progressBar: ProgressWheel = binding.contentBinding.progressBar
  private val toolbar: CustomToolbar = binding.toolbar
  private val categoriesView: ComposeView = binding.composeView

  init {
    val layout = binding.root
    // Any view passed to show below must be in this list, so register each new state view here
    // too.
    stateController.addChildViews(layout, listOf(progressBar, errorView, categoriesView))
  }

  fun setBackClickListener(onClickListener: () -> Unit) {
    toolbar.setOnBackClickListener(onClickListener)
  }

  fun setRetryClickListener(onClickListener: () -> Unit) {
    errorView.setOnRetryClickedListener(onClickListener)
  }

  fun showContent(categories: List<ProductCategory>, onCategorySubmit: (ProductCategory) -> Unit) {
    // setContent replaces any earlier composition, so a repeat call redraws with the new list and
    // callback.
    categoriesView.setContent {
      ContentSurface {
        CategoriesScreen(categories, onCategorySubmit)
      }
    }
    stateController.show(categoriesView, true)
  }

  fun showError(error: StandardError) {
    errorView.showError(error)
    stateController.show(errorView, true)
  }

  fun showLoading() {
    stateController.show(progressBar, true)
  }
}
