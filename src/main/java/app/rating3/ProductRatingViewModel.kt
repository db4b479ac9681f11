/*
 * Backs the product rating dialog. On creation it updates and saves the last-seen
 * encourage-to-rate marker, submits the product's EAN through saveLanleTroEanUseCase and tracks
 * that the prompt was shown. Each button click sets one of two single-shot deeplink events and
 * tracks the click with its source. onDismissed tracks a dismissal only when neither event was
 * ever set.
 */
package app.rating3

import analytics2.CompositeEventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.crashlytics.ExceptionLogger
import app.lifecycle.events.SingleLiveEvent
import encourage.LastSeenEncourageToRateProductUpdater
import org.fenvanix.screens.product.data.ProductToRate
import resource.text.StringResources
import productrating.ProductUrlBuilder
import lanletro.LanleTroEanManager
import io.reactivex.disposables.CompositeDisposable
import tracking.ProductRatingShown
import tracking.RatingClicked
import tracking.RatingDismissed
import tracking.RatingSource
import io.reactivex.rxkotlin.subscribeBy

class ProductRatingViewModel(
    private val initData: ProductToRate,
    lastSeenEncourageToRateProductUpdater: LastSeenEncourageToRateProductUpdater,
    private val mainAppTracker: CompositeEventTracker,
    saveLanleTroEanUseCase: LanleTroEanManager,
    private val productRatingDeeplinkCreator: ProductUrlBuilder,
    private val historyScreenDeeplinkCreator: StringResources,
    private val nonFatalLogger: ExceptionLogger
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val _historyDeeplink = SingleLiveEvent<HistoryDeeplinkEvent>()

    val historyDeeplink: LiveData<HistoryDeeplinkEvent> = _historyDeeplink

    private val _ratingDeeplink = SingleLiveEvent<RatingDeeplinkEvent>()

    val ratingDeeplink: LiveData<RatingDeeplinkEvent> = _ratingDeeplink

    /**
     * These steps run once per view model instance, so a retained instance does not repeat the
     * update, submission or shown event.
     */
    init {
        lastSeenEncourageToRateProductUpdater.update()
        lastSeenEncourageToRateProductUpdater.save()
        // A failed submission is logged as a bare ProductRatingError; success needs no handling.
        disposables.add(
            saveLanleTroEanUseCase.submitRating(initData.ean).subscribeBy(
                   onError = {
                        nonFatalLogger.log(ProductRatingError())
                    }
            )
        )
        mainAppTracker.track(ProductRatingShown(initData.ean, initData.name))
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun onDismissed() {
        // Any click sets one of these values, so a dismissal that follows a click is not counted
        // as a plain dismissal.
        if (_ratingDeeplink.value == null && _historyDeeplink.value == null) {
            mainAppTracker.track(RatingDismissed())
        }
    }

    /**
     * Setting the event makes the fragment open RateBottomSheet with the built product URL and
     * then dismiss.
     */
    fun onRateClicked() {
        _ratingDeeplink.value = RatingDeeplinkEvent(
            deeplink = productRatingDeeplinkCreator.buildProductUrl(initData.ean)
        )
        mainAppTracker.track(RatingClicked(initData.ean, RatingSource.RateProduct))
    }

    fun onRateAnotherClicked() {
        _historyDeeplink.value = HistoryDeeplinkEvent(
            deeplink = historyScreenDeeplinkCreator.buildLabel()
        )
        mainAppTracker.track(RatingClicked(initData.ean, RatingSource.RateAnotherProduct))
    }

    interface ProductRatingViewModelAssistedFactory {

        /**
         * The fragment calls this with the product taken from its arguments.
         */
        fun create(productToRate: ProductToRate): ProductRatingViewModel
    }
}
