/*
 * Wraps the list screen's binding and exposes one-call switches between progress, list, error and
 * empty states. The four state views are registered with a ViewHelper at construction, and each
 * show method passes one of them to it with true.
 */
package app.ingredients3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FabListBinding
import app.extensions.addChildViews
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.pnikosis.materialishprogress.ProgressWheel
import org.fenvanix.screens.error.StandardErrorView
import viewhelpers.ViewHelper

class IngredientsScreenViews(binding: FabListBinding) {

    private val visibilityController = ViewHelper()
    val errorView: StandardErrorView = binding.headerSection.standardErrorView
    val recyclerView: RecyclerView = binding.recyclerView
    val addButton: FloatingActionButton = binding.fab
    private val progressBar: ProgressWheel = binding.section.progressBar
    private val emptyContainer: View = binding.containerLayout

    init {
        with(binding.root) {
            // Only these four state views are registered; addButton is not among them.
            visibilityController.addChildViews(this, listOf(progressBar, recyclerView, errorView, emptyContainer))
        }
    }

    fun showRecyclerView() {
        visibilityController.show(recyclerView, true)
    }

    fun showErrorView() {
        visibilityController.show(errorView, true)
    }

    fun showEmptyView() {
        visibilityController.show(emptyContainer, true)
    }

    fun showProgress() {
        visibilityController.show(progressBar, true)
    }
}
