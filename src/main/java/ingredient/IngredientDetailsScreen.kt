/*
 * Wraps the details layout, exposing the views the caller fills in or wires up. Four state views
 * are registered with a visibility helper, and each show method passes one of them to it. The
 * selected-info badge and the delete button are not registered, so the caller sets their
 * visibility itself.
 */
package ingredient

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pnikosis.materialishprogress.ProgressWheel
import app.databinding.MainScreenBinding
import app.extensions.addChildViews
import org.fenvanix.screens.error.StandardErrorView
import viewhelpers.ViewHelper

class IngredientDetailsScreen(binding: MainScreenBinding) {

  private val visibilityController = ViewHelper()

  val errorView: StandardErrorView = binding.headerPanel.standardErrorView

  val notExistsText: TextView = binding.emptyText

  private val progressBar: ProgressWheel = binding.footerPanel.progressBar

  private val detailsContainer: ViewGroup = binding.filterPanel.container

  val selectedInfoText: View = binding.filterPanel.badge

  val deleteButton: View = binding.filterPanel.footer

  /**
   * Only these four views are handed to the helper.
   */
  init {
    visibilityController.addChildViews(binding.root,
      listOf(errorView, progressBar, detailsContainer, notExistsText)
    )
  }

  fun showProgress() {
    visibilityController.show(progressBar, true)
  }

  fun showDetailsContainer() {
    visibilityController.show(detailsContainer, true)
  }

  fun showErrorView() {
    visibilityController.show(errorView, true)
  }

  fun showNotExists() {
    visibilityController.show(notExistsText, true)
  }
}
