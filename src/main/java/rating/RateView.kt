package rating

/**
 * Callbacks the presenter uses to drive the rating dialog's UI.
 */
interface RateView {
    fun openStore()
    fun openFeedback(rating: Int)
    fun setSubmitEnabled(enabled: Boolean)
}
