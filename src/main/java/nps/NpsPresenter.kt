/*
 * Drives an NpsView. render stores the view and shows the question only until onCreate is called,
 * while reset drops the view and cancels pending sends. A selected score is first marked as
 * submitted. Scores of 9 or above are then sent, and lower scores are highlighted with thanks
 * shown. The send subscription is kept in compositeDisposable so that reset disposes it.
 */
package nps

import io.reactivex.disposables.CompositeDisposable
import android.os.Bundle
import feedback.NpsOpinionSendUseCase
import ui.ScreenView
import io.reactivex.rxkotlin.subscribeBy

class NpsPresenter(
    private val sendUseCase: NpsOpinionSendUseCase,
    private val stateSaver: NpsStateSaver
) : ScreenView<NpsView> {

    /**
     * onCreate sets this to false, so a view rendered after that is not shown the question.
     */
    private var isFirstVisit = true
    private var view: NpsView? = null
    private val compositeDisposable = CompositeDisposable()

    fun onCreate(savedInstanceState: Bundle) {
        isFirstVisit = false
    }

    fun onPause() {
        view?.showIntro()
    }

    fun onScoreSelected(score: Int) {
        // Without a rendered view, the score is ignored and nothing is marked as submitted.
        val npsView = view ?: return

        stateSaver.markSubmitted()

        if (score.isPromoter()) {
            sendScore(score)
        } else {
            npsView.highlightScore(score)
            npsView.showThanks()
        }
    }

    fun onResume() {
        view?.showThanks()
    }

    override fun render(view: NpsView) {
        this.view = view
        if (isFirstVisit) view.showQuestion()
    }

    override fun reset() {
        view = null
        compositeDisposable.clear()
    }

    /**
     * 9 and above count as promoters, so 8 takes the highlight path.
     */
    private fun Int.isPromoter(): Boolean = this >= 9

    private fun sendScore(score: Int) {
        val disposable = sendUseCase.sendOpinion(score, "").subscribeBy(
            {
                view?.apply {
                    close()
                    showError()
                }
            },
            { view?.close() }
        )

        compositeDisposable.add(disposable)
    }

    companion object
}
