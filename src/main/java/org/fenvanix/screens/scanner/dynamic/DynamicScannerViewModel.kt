/*
 * Drives one scanner product card for a single barcode fixed at construction. loadProduct fetches
 * details, maps the outcome to a ProductState, publishes it through a Compose State and also
 * stores it in ProductStateStore. For a supported product it then records the scan to history and
 * starts three independent follow-up loads for tags, rating and alternatives count. Each of those
 * loads rebuilds the card from the latest values kept in this class's fields. User actions become
 * one-shot SingleLiveEvent emissions paired with an analytics event, and all Rx subscriptions
 * share one CompositeDisposable that is cleared with the ViewModel.
 */
package org.fenvanix.screens.scanner.dynamic

import analytics.FetchErrorType
import analytics.ProductFetchErrorEvent
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import api.errors.ApiErrorCode
import api.errors.ApiException
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import product.details.FoodOrCosmeticsChecker
import product.details.IngredientsStateResolver
import errors.ErrorMapper
import app.analytics.events.ClickSource
import app.analytics.events.DynamicScannerFullProductCardButtonClickEvent
import app.analytics.events.DynamicScannerRemoveProductButtonClickEvent
import app.analytics.events.DynamicScannerReportProductButtonClickEvent
import app.analytics.events.DynamicScannerTryAgainButtonClickEvent
import elrelia.ProductFetchException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import app.lifecycle.events.SingleLiveEvent
import app.crashlytics.ExceptionLogger
import org.fenvanix.history.ProductHistorySource
import org.fenvanix.screens.product.data.IngredientsState
import org.fenvanix.screens.product.rating.ProductRatingRepository
import org.fenvanix.screens.product.rating.ProductRatingState
import org.fenvanix.screens.product.tags.TagsRepository
import org.fenvanix.screens.product.tags.TagsState
import app.product.SaveOpenedProductUseCase
import rx.subscribeOnSuccess
import app.scanner.BarcodeEvent
import app.scanner.ProductDetailEvent
import app.scanner.ProductDetailsFetcher
import app.scanner.SendProductToHistoryEvent
import analytics2.CompositeEventTracker

/**
 * Created only through the assisted Factory, which supplies the barcode; every other dependency is
 * injected, and every fetch in this class uses that same barcode.
 */
class DynamicScannerViewModel @AssistedInject constructor(
    @Assisted private val ean: String,
    private val getProductDetailsUseCase: ProductDetailsFetcher,
    private val productSupportedResolver: FoodOrCosmeticsChecker,
    private val saveProductOnLoadUseCase: SaveOpenedProductUseCase,
    private val getTagsUseCase: TagsRepository,
    private val getProductRatingInfoUseCase: ProductRatingRepository,
    private val standardErrorConverter: ErrorMapper,
    private val dynamicScannerProductManager: ProductStateStore,
    private val appTracker: CompositeEventTracker,
    private val exceptionLogger: ExceptionLogger,
    private val ingredientsStateCreator: IngredientsStateResolver,
    private val getProductAlternativesCountUseCase: AlternativesCountRepository
) : ViewModel() {

    /**
     * Set on the first unexpected fetch failure, so later failures still update the state but are
     * not logged or tracked again.
     */
    private var errorReported = false

    /**
     * Makes open() send its analytics event at most once per ViewModel, even when it is called
     * repeatedly.
     */
    private var productOpenTracked = false

    /**
     * Assigned only in the supported-product branch of loadProduct, before any follow-up loader
     * starts, so the loaders never read it uninitialized.
     */
    private lateinit var ingredientsState: IngredientsState

    /**
     * These fields keep the newest follow-up results across reloads, so a later ProductSupported
     * built in loadProduct reuses the rating and tags from an earlier load.
     */
    private var tagsState: TagsState = TagsState.PlaceHolder
    private var productRatingState: ProductRatingState = ProductRatingState.PlaceHolder
    private var alternativesCountState: AlternativesCountState = AlternativesCountState.PlaceHolder

    private val disposables = CompositeDisposable()

    /**
     * Starts as a placeholder for the barcode so the UI has a value before the first fetch; only
     * this mutable handle is written, and getProductState exposes the read-only State.
     */
    private val _productState = mutableStateOf<ProductState>(ProductState.PlaceHolder(ean = ean))
    private val productState: State<ProductState> = _productState

    /**
     * Each SingleLiveEvent delivers an action once, and the LiveData field beside it exposes the
     * same object as a read-only type.
     */
    private val productSupportedEvents = SingleLiveEvent<ProductDetailsState>()
    private val productSupportedLiveData: LiveData<ProductDetailsState> = productSupportedEvents

    private val historyEvents = SingleLiveEvent<SendProductToHistoryEvent>()
    private val historyLiveData: LiveData<SendProductToHistoryEvent> = historyEvents

    private val productDetailEvents = SingleLiveEvent<ProductDetailEvent>()
    private val productDetailLiveData: LiveData<ProductDetailEvent> = productDetailEvents

    private val barcodeEvents = SingleLiveEvent<BarcodeEvent>()
    private val barcodeLiveData: LiveData<BarcodeEvent> = barcodeEvents
    /**
     * Emits a navigation event for the given barcode, which may differ from this card's own
     * barcode, and tracks it with its click source.
     */
    fun openProductFromSource(ean: String, source: ClickSource) {
        productDetailEvents.value = ProductDetailEvent(ean)
        appTracker.track(DynamicScannerRemoveProductButtonClickEvent(ean, source))
    }

    /**
     * Passes the loaded supported state on unchanged, so the details receive the rating, tags and
     * count the card held at the moment of the click.
     */
    fun showProductDetails(product: ProductState.ProductSupported) {
        productSupportedEvents.value = ProductDetailsState(product = product)
        appTracker.track(
            DynamicScannerFullProductCardButtonClickEvent(
                productCode = product.ean,
                productName = product.productWithUserFlag.name,
            ),
        )
    }

    /**
     * Reloads on every call; only the first call sends the tracking event.
     */
    fun open() {
        loadProduct()
        if (!productOpenTracked) {
            appTracker.track(
                DynamicScannerTryAgainButtonClickEvent(ean),
            )
            productOpenTracked = true
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes pending fetches so no callback writes state after the ViewModel is gone.
        disposables.clear()
    }

    /**
     * Resets the card to a placeholder, then maps the fetch result to exactly one terminal state.
     * An ApiException with INVALID_CODE_FORMAT becomes ProductNotSupported and one with
     * PRODUCT_NOT_FOUND becomes ProductUnknown; any other throwable, including a non-ApiException
     * or a null apiError, becomes ProductFetchError. On success the category id decides between
     * supported and not supported. Each terminal state is also stored in ProductStateStore under
     * the constructor barcode.
     */
    private fun loadProduct() {
        // Makes a refresh after an error show loading instead of the stale error while the new
        // request runs.
        _productState.value = ProductState.PlaceHolder(ean = ean)

        val disposable = getProductDetailsUseCase
            .fetchProductByCode(ean)
            .subscribeBy(
                onError = { throwable ->
                    val api = throwable as? ApiException
                    val error = api?.apiError
                    when (error?.errorCode) {
                        ApiErrorCode.INVALID_CODE_FORMAT -> {
                            val notSupported = ProductState.ProductNotSupported(ean = ean)
                            _productState.value = notSupported
                            dynamicScannerProductManager.putProductState(ean, notSupported)
                        }

                        ApiErrorCode.PRODUCT_NOT_FOUND -> {
                            val unknown = ProductState.ProductUnknown(ean = ean)
                            _productState.value = unknown
                            dynamicScannerProductManager.putProductState(ean, unknown)
                        }

                        else -> {
                            // Built for every failure. For example, if two loads fail in a row,
                            // both publish a ProductFetchError but only the first reaches the
                            // exception logger and the tracker.
                            val failure = ProductState.ProductFetchError(
                                ean = ean,
                                error = standardErrorConverter.toStandardError(throwable),
                            )
                            // Unexpected fetch errors are logged and tracked only once
                            if (!errorReported) {
                                exceptionLogger.log(
                                    ProductFetchException(cause = throwable),
                                )
                                appTracker.track(
                                    ProductFetchErrorEvent(
                                        ean = ean,
                                        errorType = FetchErrorType.UNKNOWN,
                                    ),
                                )
                                errorReported = true
                            }
                            _productState.value = failure
                            dynamicScannerProductManager.putProductState(ean, failure)
                        }
                    }
                },
                onSuccess = { product ->

                    if (productSupportedResolver.isFoodOrCosmetics(product.category.id.toInt())) {

                        // Resolved once per successful load and shared by the initial card and all
                        // three follow-up rebuilds.
                        ingredientsState = ingredientsStateCreator.resolveIngredientsState(product)

                        // Rating and tags come from fields that may already hold results of a
                        // previous load, while the alternatives count always starts as a
                        // placeholder here.
                        val productSupported = ProductState.ProductSupported(
                            ean = product.code,
                            productWithUserFlag = product,
                            productRatingState = productRatingState,
                            tagsState = tagsState,
                            alternativesCountState = AlternativesCountState.PlaceHolder,
                            ingredientsState = ingredientsState,
                        )

                        _productState.value = productSupported
                        dynamicScannerProductManager.putProductState(ean, productSupported)

                        // Runs only for supported products: the product is saved as opened and a
                        // history event is sent, both tagged with the Scan source.
                        saveProductOnLoadUseCase.saveOpenedProduct(
                            product,
                            ProductHistorySource.Scan,
                        )

                        historyEvents.value = SendProductToHistoryEvent(
                            ean = product.code,
                            source = ProductHistorySource.Scan,
                        )

                        // The three loads run independently and may finish in any order. Each
                        // rebuild reads the other two fields, so the last one to finish shows
                        // every result received so far. Only the initial card is put in
                        // ProductStateStore; the later rebuilds change only the Compose state.
                        loadTags(productSupported)

                        loadProductRating(productSupported)

                        loadAlternativesCount(productSupported)
                    } else {
                        // The state uses the code returned with the product, while the store key
                        // stays the constructor barcode.
                        val notSupported = ProductState.ProductNotSupported(ean = product.code)
                        _productState.value = notSupported
                        dynamicScannerProductManager.putProductState(ean, notSupported)
                    }
                },
            )

        // Each load, including each refresh and each repeated open call, adds another subscription
        // here; all of them are disposed together in onCleared.
        disposables.add(disposable)
    }

    /**
     * Only success is handled; if the request fails, the rating field keeps its previous value,
     * which is the placeholder on a first load.
     */
    private fun loadProductRating(
        productSupported: ProductState.ProductSupported
    ) {
        val disposable = getProductRatingInfoUseCase
            .fetchProductRating(ean)
            .subscribeOnSuccess { productRatingState ->

                this.productRatingState = productRatingState

                // Rebuilt from the fields rather than from productSupported, so tags or a count
                // that arrived earlier are kept; for example, if tags finished first, this
                // emission carries both the tags and the rating.
                _productState.value = ProductState.ProductSupported(
                    ean = productSupported.ean,
                    productWithUserFlag = productSupported.productWithUserFlag,
                    productRatingState = this.productRatingState,
                    tagsState = this.tagsState,
                    alternativesCountState = this.alternativesCountState,
                    ingredientsState = ingredientsState,
                )
            }

        disposables.add(disposable)
    }

    /**
     * Requests tags by the constructor barcode; productSupported only supplies the ean and the
     * product copied into each rebuild.
     */
    private fun loadTags(productSupported: ProductState.ProductSupported) {
        val disposable = getTagsUseCase.getProductTags(ean)
            .subscribeOnSuccess { tags ->
                this.tagsState = tags

                _productState.value = ProductState.ProductSupported(
                    ean = productSupported.ean,
                    productWithUserFlag = productSupported.productWithUserFlag,
                    productRatingState = this.productRatingState,
                    tagsState = this.tagsState,
                    alternativesCountState = this.alternativesCountState,
                    ingredientsState = ingredientsState,
                )
            }

        disposables.add(disposable)
    }

    /**
     * Follows the same rebuild pattern as the other loaders, and this is the only place the
     * alternatives count field changes.
     */
    private fun loadAlternativesCount(
        productSupported: ProductState.ProductSupported
    ) {
        val disposable = getProductAlternativesCountUseCase.loadAlternativesCount(ean)
            .subscribeOnSuccess { alternativesCountState ->
                this.alternativesCountState = alternativesCountState

                _productState.value = ProductState.ProductSupported(
                    ean = productSupported.ean,
                    productWithUserFlag = productSupported.productWithUserFlag,
                    productRatingState = this.productRatingState,
                    tagsState = this.tagsState,
                    alternativesCountState = this.alternativesCountState,
                    ingredientsState = ingredientsState,
                )
            }

        disposables.add(disposable)
    }

    /**
     * Reloads the same way open does, but never sends a tracking event.
     */
    fun refresh() {
        loadProduct()
    }

    /**
     * These getters expose read-only views, so only this class can emit.
     */
    fun getProductSupportedEvents(): LiveData<ProductDetailsState> = productSupportedLiveData

    fun getBarcodeEvents(): LiveData<BarcodeEvent> = barcodeLiveData

    fun getProductDetailEvents(): LiveData<ProductDetailEvent> = productDetailLiveData

    fun getProductState(): State<ProductState> = productState

    fun getHistoryEvents(): LiveData<SendProductToHistoryEvent> = historyLiveData

    /**
     * Emits the scanned barcode as a one-shot event and tracks it; this card is not reloaded, and
     * its barcode stays fixed.
     */
    fun onBarcodeRead(ean: String) {
        barcodeEvents.value = BarcodeEvent(ean = ean)
        appTracker.track(
            DynamicScannerReportProductButtonClickEvent(ean),
        )
    }

    /**
     * Assisted factory through which callers pass the barcode; Dagger generates its
     * implementation.
     */
    @AssistedFactory
    interface Factory {
        fun create(ean: String): DynamicScannerViewModel
    }
}
