/*
 * Loads one product for the details screen and publishes it through LiveData state plus one-shot
 * event streams. When the init data already carries a supported product, it is shown at once and
 * then refreshed by a second request; otherwise the product is fetched by its code. Each
 * successful load runs the same handler, which saves the product, may emit a history event,
 * chooses the supported or not-supported state and sends analytics. A DeferredActionGate holds
 * back the rating prompt until the product has been shown and the screen has been paused.
 */
package productdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import analytics2.CompositeEventTracker

import api.errors.ApiErrorCode
import api.errors.ApiException

import app.lifecycle.events.SingleLiveEvent
import app.product.ProductInformationLoader
import app.product.ProductScreenRepository
import app.product.ProductSectionsProvider
import app.product.SaveOpenedProductUseCase

import nps2.NpsListener

import product.details.FoodOrCosmeticsChecker
import product.details.ProductSectionsFlattener
import product.event.ProductDetailsViewEvent
import product.event.ProductScannedEvent
import product.related.PendingEan

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

import org.fenvanix.api.model.Occurrences
import org.fenvanix.history.ProductHistorySource
import org.fenvanix.screens.product.ProductDetailsInitData
import org.fenvanix.screens.product.ProductInformation
import org.fenvanix.screens.product.data.ProductWithUserFlags
import org.fenvanix.screens.product.repository.ProductMiriZoData

class ProductViewModel(
        private val initData: ProductDetailsInitData,
        private val saveProductOnLoadUseCase: SaveOpenedProductUseCase,
        private val productSectionProvider: ProductSectionsProvider,
        private val productSupportedResolver: FoodOrCosmeticsChecker,
        private val getProductInformationUseCase: ProductScreenRepository,
        private val getMissingProductDataUseCase: ProductInformationLoader,
        private val productSectionsToProductDetailsMapper: ProductSectionsFlattener,
        private val addedProductEanCache: PendingEan,
        private val appTracker: CompositeEventTracker,
        private val productCardEntryIncrementer: NpsListener
) : ViewModel() {

    /**
     * Holds no value until loadProduct first sets Loading.
     */
    private val mutableViewState = MutableLiveData<ProductScreenState>()
    val viewState: LiveData<ProductScreenState> = mutableViewState

    private val mutableScoreLabel = MutableLiveData<String>()
    val scoreLabel: LiveData<String> = mutableScoreLabel

    private val mutableShowNutritionEvent = SingleLiveEvent<ShowNutritionEvent>()
    val showNutritionEvent: LiveData<ShowNutritionEvent> = mutableShowNutritionEvent

    private val mutableShowAllergensEvent = SingleLiveEvent<ProductTrackingEvents>()
    val showAllergensEvent: LiveData<ProductTrackingEvents> = mutableShowAllergensEvent

    /**
     * Set from whether the product has a verification date, not from the ProductMiriZoData in the
     * loaded information.
     */
    private val mutableHasMiriZo = SingleLiveEvent<Boolean>()
    val hasMiriZo: LiveData<Boolean> = mutableHasMiriZo

    private val mutableProductAddedEvent = SingleLiveEvent<SendProductToHistoryEvent>()
    val productAddedEvent: LiveData<SendProductToHistoryEvent> = mutableProductAddedEvent

    private val mutableShowRatingEvent = SingleLiveEvent<ProductRecommendationEvents>()
    val showRatingEvent: LiveData<ProductRecommendationEvents> = mutableShowRatingEvent

    /**
     * Collects both load subscriptions so onCleared can dispose them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * The gate's flags are never reset. Once both calls have happened, every later
     * showLoadedProduct (for example after a refresh) or pause calls maybeShowRating again.
     */
    private val rateGate = DeferredActionGate(::maybeShowRating)

    override fun onCleared() {
        super.onCleared()
        // Disposing stops pending load callbacks from writing LiveData after the ViewModel is
        // cleared.
        disposables.dispose()
    }

    fun onCreate() {
        loadProduct()
    }

    fun onScreenPaused() {
        rateGate.onScreenPaused()
    }

    /**
     * Reruns the whole load. With init data present this shows the passed product again and sends
     * another request.
     */
    fun onRefresh() {
        loadProduct()
    }

    private fun loadProduct() {
        // Shown until a success or error handler replaces it.
        mutableViewState.value = ProductScreenState.Loading

        val supported = initData.productSupported

        if (supported != null) {
            // Wraps the passed product with empty sections, MiriZo false and zero occurrences so
            // the screen renders at once. Because loadMissingProductData ends in the same handler,
            // saving, tracking and notifyChanged run twice on this path.
            onProductDataFromServerLoadedSuccessfully(ProductInformation(supported.productWithUserFlag, emptyList(), ProductMiriZoData(false, emptyList()), Occurrences(0, emptyList())))
            loadMissingProductData()
        } else {
            fetchProductByEan()
        }
    }

    private fun loadMissingProductData() {
        val supported = initData.productSupported
        // Only reached from loadProduct after the same null check.
        requireNotNull(supported)
        val request = getMissingProductDataUseCase.loadProductInformation(supported.productWithUserFlag)
                .subscribeBy(
                        onError = { mapLoadErrorToState(it) },
                        onSuccess = ::onProductDataFromServerLoadedSuccessfully
                )
        disposables.add(request)
    }

    private fun fetchProductByEan() {
        val request = getProductInformationUseCase.loadProductInformation(initData.productCode, initData.productSource)
                .subscribeBy(
                        onError = { mapLoadErrorToState(it) },
                        onSuccess = ::onProductDataFromServerLoadedSuccessfully
                )
        disposables.add(request)
    }

    private fun onProductDataFromServerLoadedSuccessfully(information: ProductInformation) {
        val source = initData.openingSource
        // Runs before the support check, so products in unsupported categories are saved too.
        saveProductOnLoadUseCase.saveOpenedProduct(information.productWithUserFlags, source)
        maybeEmitProductAdded(source)

        // Show the product or mark it as not supported.
        handleProductSupport(information)

        // Track this product.
        trackProductLoaded(information.productWithUserFlags)
    }

    private fun maybeEmitProductAdded(source: ProductHistorySource) {
        // Only when the product was not passed in with the init data.
        if (source !is ProductHistorySource.None && initData.productSupported == null) {
            mutableProductAddedEvent.value = SendProductToHistoryEvent(initData.productCode, source)
        }
    }

    private fun trackProductLoaded(flags: ProductWithUserFlags) {
        appTracker.track(
                ProductDetailsViewEvent(
                        productCode = flags.code,
                        productName = flags.name,
                        productCategoryType = flags.category.id.toInt(),
                        isAutomaticAdded = flags.unverifiedCell != null,
                        isVerified = flags.lastVerificationDate != null
                )
        )
        trackScan(flags)
    }

    private fun trackScan(flags: ProductWithUserFlags) {
        val source = initData.openingSource
        // Scans get this event in addition to the details view event sent just before.
        if (source is ProductHistorySource.Scan) {
            appTracker.track(
                    ProductScannedEvent(
                            scannedCode = flags.code,
                            details = ProductScannedEvent.ProductDetails(
                                    productName = flags.name,
                                    productCategory = flags.category.name
                            )
                    )
            )
        }
    }

    private fun showLoadedProduct(information: ProductInformation) {
        val product = information.productWithUserFlags
        // Set before the state so the label is in place when the sections appear.
        mutableScoreLabel.value = product.score.label

        val sections = buildSections(information)
        mutableViewState.value = ProductScreenState.ProductSupported(product, sections)

        // Nutrition and allergen events fire only when the ingredient sections contain that data.
        // A product with neither emits no event.
        if (product.allIngredientsDividedIntoSections.hasNutrition()) {
            mutableShowNutritionEvent.value = ShowNutritionEvent
        }

        if (product.allIngredientsDividedIntoSections.hasAllergens()) {
            mutableShowAllergensEvent.value = ProductTrackingEvents
        }

        mutableHasMiriZo.value = product.lastVerificationDate != null

        // Notify other logic that info page has been opened and rating screen can be opened as well.
        rateGate.onProductInfoShown()
    }

    /**
     * Shows the product if its category is supported, otherwise marks it as not supported.
     */
    private fun handleProductSupport(information: ProductInformation) {
        // Called on every successful load, whether or not the category is supported.
        productCardEntryIncrementer.notifyChanged()

        val productFlags = information.productWithUserFlags
        val categoryId = productFlags.category.id
        // A false result leaves the rate gate untouched and shows only the code and name.
        if (productSupportedResolver.isFoodOrCosmetics(categoryId.toInt())) {
            showLoadedProduct(information)
        } else {
            mutableViewState.value = ProductScreenState.ProductNotSupported(
                    ean = information.productWithUserFlags.code,
                    name = information.productWithUserFlags.name
            )
        }
    }

    private fun buildSections(information: ProductInformation): List<Any> {
        val rawSections = productSectionProvider.getSortedSections(information)
        return productSectionsToProductDetailsMapper.flattenSections(rawSections)
    }

    private fun mapLoadErrorToState(e: Throwable) {
        // A failure that is not an ApiException, or one without an apiError, gives a null error
        // code and falls through to ProductFetchError.
        val exception = e as? ApiException
        val apiError = exception?.apiError

        when (apiError?.errorCode) {
            ApiErrorCode.PRODUCT_NOT_FOUND -> {
                // Reports the code from the init data, not one taken from the response.
                mutableViewState.value = ProductScreenState.ProductUnknown(initData.productCode)
            }
            ApiErrorCode.INVALID_CODE_FORMAT -> {
                mutableViewState.value = ProductScreenState.ProductInvalid
            }
            else -> {
                // The original throwable is kept, so the screen can inspect it.
                mutableViewState.value = ProductScreenState.ProductFetchError(e)
            }
        }
    }

    /**
     * Emits the rating event when an added product is pending.
     */
    private fun maybeShowRating() {
        // The rating event is emitted only when consume returns a pending value.
        val anyAddedProduct = addedProductEanCache.consume()
        if (anyAddedProduct != null) {
            mutableShowRatingEvent.value = ProductRecommendationEvents
        }
    }

}
