/*
 * Lists the screen operations the presenter calls for form, loading, success and sentiment.
 */
package feedback

interface FeedbackView {

    fun showOpinionText(opinionText: String)

    fun showLoading()

    fun closeForm()

    fun showFormState()

    fun showSuccessState()

    fun hideLoading()

    fun showSentiment(positiveIconDrawableId: Int)
}
