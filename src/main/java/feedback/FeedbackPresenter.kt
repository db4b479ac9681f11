/*
 * Declares the feedback screen's user actions, which the presenter turns into FeedbackView
 * updates.
 */
package feedback

import ui.StatefulScreenView

interface FeedbackPresenter : StatefulScreenView<FeedbackView> {

    fun onSubmitClicked()

    fun onOpinionChanged(opinion: String)

    fun onContinueClicked()

    fun onSentimentSelected(positive: Boolean)

    fun onCloseClicked()
}
