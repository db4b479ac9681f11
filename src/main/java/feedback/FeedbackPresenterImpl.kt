/*
 * Drives the feedback form by keeping the typed opinion and a sent flag, sending the opinion with
 * the init rating through the use case, and pushing form, loading and success states to the
 * attached view. render attaches a view and redraws it from the kept state, and reset detaches it
 * and disposes pending sends, so until render runs every action changes only state. Both fields
 * survive recreation through onSaveInstanceState and restoreState under the keys opinionSent and
 * opinionText.
 */
package feedback

import io.reactivex.disposables.CompositeDisposable
import android.os.Bundle
import app.resources2.DrawableIds
import io.reactivex.rxkotlin.subscribeBy

class FeedbackPresenterImpl(
    private val initData: FeedbackInitData,
    private val opinionSendUseCase: OpinionSendUseCase
) : FeedbackPresenter {

    private var view: FeedbackView? = null

    private var opinionText: String = ""
    /**
     * Set only when a send completes; it picks success or form state in render and whether
     * continue sends or closes.
     */
    private var opinionSent = false

    private val disposables = CompositeDisposable()

    override fun onSubmitClicked() = sendOpinion()

    override fun onOpinionChanged(opinion: String) {
        opinionText = opinion
    }

    /**
     * Sends while nothing has been sent and closes afterwards; with no view attached it does
     * nothing and yields Unit.
     */
    override fun onContinueClicked() = view?.let {
        if (!opinionSent) sendOpinion() else it.closeForm()
    } ?: Unit

    override fun onSentimentSelected(positive: Boolean) {
        view?.showSentiment(
            if (positive) DrawableIds.positiveSentiment else DrawableIds.negativeSentiment
        )
    }

    override fun restoreState(savedInstanceState: Bundle) {
        opinionSent = savedInstanceState.getBoolean("opinionSent")
        // A missing key restores an empty opinion instead of null.
        opinionText = savedInstanceState.getString("opinionText") ?: ""
    }

    override fun onCloseClicked() = view?.closeForm() ?: Unit

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putBoolean("opinionSent", opinionSent)
        savedInstanceState.putString("opinionText", opinionText)
    }

    private fun sendOpinion() {
        view?.showLoading()
        disposables.add(
            opinionSendUseCase.sendOpinion(initData.rating, opinionText)
                .subscribeBy({
                    // Error path: the form comes back with the text kept so the user can retry,
                    // and the sent flag stays false.
                    view?.showFormState()
                    hideLoadingAfterError()
                }, {
                    // Completion path; the flag is set even if no view is attached, so the next
                    // render shows success.
                    opinionSent = true
                    view?.showSuccessState()
                })
        )
    }

    private fun hideLoadingAfterError() {
        view?.hideLoading()
    }

    override fun render(view: FeedbackView) {
        // The view is kept so later send callbacks can update it.
        this.view = view
        view.showOpinionText(opinionText)
        if (opinionSent) view.showSuccessState() else view.showFormState()
    }

    override fun reset() {
        // Callbacks that arrive after this find no view and change only state.
        view = null
        disposables.dispose()
    }

    companion object
}
