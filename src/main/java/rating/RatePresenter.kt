package rating

import ui.ScreenView

/**
 * Adds rating input, submission and resume handling to ScreenView for a RateView.
 */
interface RatePresenter : ScreenView<RateView> {
    fun setRating(rating: Int)
    fun submit()
    fun onResume()
}
