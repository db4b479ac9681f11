/*
 * Supplies the feedback screen's bindings: the presenter interface is served by its concrete
 * implementation, and the opinion sender is chosen from the screen's init data.
 */
package app.feedback

import feedback.FeedbackInitData
import feedback.FeedbackPresenter
import feedback.FeedbackPresenterImpl
import feedback.NpsOpinionSendUseCase
import feedback.OpinionSendUseCase
import feedback.RateUsOpinionSendUseCase

class FeedbackModule {

    /**
     * Binds the interface to FeedbackPresenterImpl, so anything asking for FeedbackPresenter
     * receives that implementation.
     */
    fun providePresenter(presenter: FeedbackPresenterImpl): FeedbackPresenter {
        return presenter
    }

    /**
     * Only one of the two senders is fetched with get(), chosen by initData.isFromRateUs.
     */
    fun provideFeedbackScreen(
        initData: FeedbackInitData,
        rateUsFeedback: dagger.Lazy<RateUsOpinionSendUseCase>,
        npsFeedback: dagger.Lazy<NpsOpinionSendUseCase>
    ): OpinionSendUseCase = when {
        initData.isFromRateUs -> rateUsFeedback.get()
        else -> npsFeedback.get()
    }
}
