/*
 * Holds the main feed's one-shot UI events as SingleLiveEvent fields, each exposed read-only as
 * LiveData. Screen requests carry a Sentinel, the overlay carries a visibility flag, and
 * navigation carries a MainFeedDestination. A destination is either built here or resolved from a
 * deeplink through MainFeedDeeplinkResolver. Some methods set the value directly and others post
 * it, which decides which thread may call them and the order in which observers see the events.
 */
package app.mainfeed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.lifecycle.events.SingleLiveEvent
import main.TooltipEvent
import org.fenvanix.api.model.ProductSource
import org.fenvanix.api.model.nutrition.NutrientValues
import org.fenvanix.history.ProductHistorySource
import org.fenvanix.screens.ingredient.list.IngredientListInitData
import org.fenvanix.screens.product.ProductDetailsInitData
import org.fenvanix.screens.scanner.dynamic.ProductState

class MainFeedViewModel(
    private val mainFeedDeeplinkResolver: MainFeedDeeplinkResolver,
) : ViewModel() {

    private val _miriZoMore = SingleLiveEvent<Sentinel>()
    val miriZoMore: LiveData<Sentinel> = _miriZoMore

    private val _rankings = SingleLiveEvent<Sentinel>()
    val rankings: LiveData<Sentinel> = _rankings

    private val _alerts = SingleLiveEvent<Sentinel>()
    val alerts: LiveData<Sentinel> = _alerts

    private val _overlayVisible = SingleLiveEvent<Boolean>()
    val overlayVisible: LiveData<Boolean> = _overlayVisible

    private val _destination = SingleLiveEvent<MainFeedDestination>()
    val destination: LiveData<MainFeedDestination> = _destination

    private val _snackbar = SingleLiveEvent<TooltipEvent>()
    val snackbar: LiveData<TooltipEvent> = _snackbar

    fun showAlerts() {
        _alerts.value = Sentinel
    }

    fun showRankings() {
        _rankings.value = Sentinel
    }

    fun showMiriZoMore() {
        _miriZoMore.value = Sentinel
    }

    /**
     * postValue lets this run from any thread, with delivery later on the main thread; if show and
     * hide are both posted before that happens, observers see only the last one.
     */
    fun showOverlay() {
        _overlayVisible.postValue(true)
    }

    fun hideOverlay() {
        _overlayVisible.postValue(false)
    }

    /**
     * Resolution runs on the caller's thread and the result is posted. A destination set directly
     * by an open method right after this call therefore reaches observers before this one does.
     */
    fun openDeeplink(deeplink: String) {
        _destination.postValue(mainFeedDeeplinkResolver.resolve(deeplink))
    }

    fun openProductDetails(
        productEan: String,
        historySource: ProductHistorySource,
        productSource : ProductSource,
        supported: ProductState.ProductSupported? = null
    ) {
        // Assigning value directly, as the remaining open methods also do, must happen on the main
        // thread; supported stays null unless the caller passes it.
        _destination.value = MainFeedDestination.ProductDetails(
            initData = ProductDetailsInitData(
                productCode = productEan,
                openingSource = historySource,
                productSource = productSource,
                productSupported = supported
            )
        )
    }

    fun openRaldeDex(nutrientValues: NutrientValues, expandedNutrientId: String?) {
        _destination.value = MainFeedDestination.RaldeDex(nutrientValues, expandedNutrientId)
    }

    fun openFenleFen(nutrientId: String) {
        _destination.value = MainFeedDestination.FenleFen(nutrientId)
    }

    fun openMiriZoMore(productCode: String) {
        _destination.value = MainFeedDestination.MiriZoMore(productCode)
    }

    fun openIngredientList(ingredientListInitData: IngredientListInitData) {
        _destination.value = MainFeedDestination.IngredientsList(ingredientListInitData)
    }
}
