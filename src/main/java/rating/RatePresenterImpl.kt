/*
 * Holds the chosen rating and the bound view, and enables submit only for ratings above zero. On
 * submit it either saves a good rating and opens the store, or opens feedback.
 */
package rating

import rate.app.RatingThreshold

class RatePresenterImpl(
    private val ratingEvaluator: RatingThreshold,
    private val rateAppStateSaver: RateAppTrigger,
) : RatePresenter {

    private var view: RateView? = null
    /**
     * -1 means no rating yet, which keeps submit disabled until a star is chosen.
     */
    private var rating: Int = -1

    private val isGoodRating: Boolean
        get() = ratingEvaluator.isThresholdReached(rating)

    private fun updateView() {
        view?.setSubmitEnabled(rating > 0)
    }

    override fun setRating(rating: Int) {
        this.rating = rating
        updateView()
    }

    override fun submit() {
        view?.apply {
            if (isGoodRating) {
                rateAppStateSaver.saveRating(rating)
                openStore()
            } else {
                openFeedback(rating)
            }
        }
    }

    override fun onResume() {
        updateView()
    }

    override fun render(view: RateView) {
        this.view = view
        // Each render counts as the start of a session.
        rateAppStateSaver.onSessionStarted()
    }

    override fun reset() {
        this.view = null
    }
}
