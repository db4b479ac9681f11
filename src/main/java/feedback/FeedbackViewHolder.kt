/*
 * Looks up the feedback screen's widgets from a generated binding and switches the visible section
 * among the progress wheel, the form container and the success layout through a ViewHelper. The
 * input, send and success-screen views are public so the screen can wire listeners and texts,
 * while the three sections stay private and are reached only through the show methods. Sections
 * come from different parts of the binding, so a layout change must keep these paths in step.
 */
package feedback

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.pnikosis.materialishprogress.ProgressWheel
import app.databinding.ToolbarScrollBinding2
import app.extensions.addChildViews
import viewhelpers.ViewHelper

class FeedbackViewHolder(binding: ToolbarScrollBinding2) {

    private val layoutHelper = ViewHelper()

    private val progressBar: ProgressWheel = binding.section.progressBar
    private val feedbackFormContainer: ViewGroup = binding.searchBar.feedbackFormContainer
    private val successLayout: ViewGroup = binding.bottomSheet.content

    val opinionEditText: EditText = binding.searchBar.opinionEditText
    val sendButton: View = binding.searchBar.sendFeedbackTextView
    val closeSuccessButton: TextView = binding.bottomSheet.secondText
    val successHeader: TextView = binding.bottomSheet.thirdText
    val successMessage: TextView = binding.bottomSheet.lastText

    /**
     * Only the three views listed here take part in the helper's switching; another section must
     * be added to this list.
     */
    init {
        // Registers the views the helper switches between.
        layoutHelper.addChildViews(
            binding.root,
            listOf(progressBar, feedbackFormContainer, successLayout)
        )
    }

    /**
     * Each show method hands one registered section to the helper with the same true argument.
     */
    fun showFormContainer() = layoutHelper.show(
        feedbackFormContainer, true
    )

    fun showProgress() = layoutHelper.show(
        progressBar, true
    )

    fun showSuccessLayout() = layoutHelper.show(
        successLayout, true
    )
}
