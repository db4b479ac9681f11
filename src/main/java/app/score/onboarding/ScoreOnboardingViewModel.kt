/*
 * Drives score onboarding for one product. onProductLoaded stores the product and emits
 * SHOW_ONBOARDING when the policy accepts the product's score. Dismissing or confirming both
 * record dismissal through the state updater and emit HIDDEN. Confirming also tracks an FAQ click
 * and emits the score's FAQ deeplink as a message. All three outputs are SingleLiveEvents.
 */
package app.score.onboarding

import analytics2.CompositeEventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.lifecycle.events.SingleLiveEvent
import org.fenvanix.screens.product.data.ProductWithUserFlags
import product.event.ProductFaqClick
import score.onboarding.ScoreOnboardingPolicy
import score.onboarding.ScoreOnboardingStateUpdater

class ScoreOnboardingViewModel(
    private val scoreOnboardingStateUpdater: ScoreOnboardingStateUpdater,
    private val showScoreOnboardingEvaluator: ScoreOnboardingPolicy,
    private val appTracker: CompositeEventTracker
) : ViewModel() {

    private val showEventMutable = SingleLiveEvent<ShowEvent>()
    val showEvents: LiveData<ShowEvent>
        get() = showEventMutable

    private val stateMutable = SingleLiveEvent<ScoreOnboardingState>()
    val state: LiveData<ScoreOnboardingState>
        get() = stateMutable

    private val messageMutable = SingleLiveEvent<String>()
    val message: LiveData<String>
        get() = messageMutable

    /**
     * This stays null until onProductLoaded runs, and onConfirmed depends on it.
     */
    private var product: ProductWithUserFlags? = null

    fun onProductLoaded(product: ProductWithUserFlags) {
        this.product = product
        if (showScoreOnboardingEvaluator.shouldShowOnboarding(product.score)) {
            showEventMutable.value = ShowEvent.SHOW_ONBOARDING
        }
    }

    fun onDismissed() {
        scoreOnboardingStateUpdater.dismiss()
        stateMutable.value = ScoreOnboardingState.HIDDEN
    }

    fun onConfirmed() {
        // Before any product is loaded this does nothing, so no dismissal is recorded and no state
        // is emitted.
        product?.let {
            appTracker.track(ProductFaqClick(it.code, it.name))
            messageMutable.value = it.score.faqDeeplink
            stateMutable.value = ScoreOnboardingState.HIDDEN
            scoreOnboardingStateUpdater.dismiss()
        }
    }
}
