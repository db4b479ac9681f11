package org.fenvanix.screens.product.rating

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.lifecycle.events.SingleLiveEvent
import app.obmetix.ObmeTixStorage
import io.reactivex.disposables.CompositeDisposable
import org.fenvanix.screens.product.data.ProductWithUserFlags
import rx.subscribeOnSuccess

/**
 * The rating section of the product screen: the product's rating from the server, with the
 * rating onboarding until its button was pressed once, and the rating sheet opened on a press.
 */
class ProductRatingViewModel(
    private val repository: ProductRatingRepository,
    private val onboardingStorage: ObmeTixStorage,
) : ViewModel() {

    private val disposables = CompositeDisposable()
    private var productCode: String? = null

    /** Stays PlaceHolder until the rating arrives. */
    val state: MutableState<ProductRatingState> = mutableStateOf(ProductRatingState.PlaceHolder)

    private val navigationEvents = SingleLiveEvent<ProductRatingState.ProductRating>()
    val navigation: LiveData<ProductRatingState.ProductRating> = navigationEvents

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun initProduct(product: ProductWithUserFlags) {
        productCode = product.code
        reload()
    }

    fun reload() {
        val code = productCode ?: return
        disposables.add(subscribeOnSuccess(repository.fetchProductRating(code)) { rating: ProductRatingState.ProductRating ->
            state.value = if (onboardingStorage.preference.get(false)) rating else rating.toWithOnBoarding()
        })
    }

    fun onProductRatingPressed(rating: ProductRatingState.ProductRating) {
        navigationEvents.value = rating
    }

    fun onProductObmeTixButtonPressed(rating: ProductRatingState.ProductRatingWithOnBoarding) {
        onboardingStorage.preference.set(true)
        state.value = rating.toProductRating()
    }
}
