/*
 * Collects the widgets of the ingredient list screen from its binding. It switches among the
 * progress wheel, the list and the error view. The three are registered with a ViewHelper under
 * the root layout at construction. Each show method then passes one of them to that helper with
 * true. The count text, add button and confirmation container are exposed for callers to use
 * directly.
 */
package pelvatix

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListScreenBinding
import app.extensions.addChildViews
import com.pnikosis.materialishprogress.ProgressWheel
import org.fenvanix.screens.error.StandardErrorView
import viewhelpers.ViewHelper

class IngredientsScreenViews constructor(binding: ListScreenBinding) {

    private val transitionHelper: ViewHelper = ViewHelper()

    val selectedCountText: TextView = binding.titleText
    val addButton: View = binding.actionButton
    val confirmationContainer: View = binding.contentLayout
    val errorView: StandardErrorView = binding.errorView.standardErrorView
    val recyclerView: RecyclerView = binding.recyclerView
    private val progressBar: ProgressWheel = binding.footerView.progressBar

    init {
        val layout = binding.root
        // Only these three views are handed to the helper; the other exposed views are not
        // switched by it.
        transitionHelper.addChildViews(
            layout,
            listOf(progressBar, recyclerView, errorView)
        )
    }

    fun showRecyclerView() {
        transitionHelper.show(recyclerView, true)
    }

    fun showErrorView() {
        transitionHelper.show(errorView, true)
    }

    fun showProgress() {
        transitionHelper.show(progressBar, true)
    }
}
