/*
 * Drives a barcode scanner screen. Scans arrive through showProductName or showBarcode and,
 * depending on the dynamic-scanner flag and multi-scan mode, are shown as a title, shown as a
 * single EAN, or looked up and collected into the scanned product set. Lookups check that set
 * first and then the product repository, and results or mapped errors go to the attached view. The
 * view is held only between render and reset, and every view call is null-safe. The product set
 * must be assigned before any scan, save or restore, and mode, flash toggle, first-comparison flag
 * and products persist through the Bundle.
 */
package elrelia

import analytics5.EventSource
import events.FirstComparisonEvent
import events.MultiscanModeChangedEvent
import events.ProductFetchFailedEvent
import events.ProductNotFoundEvent
import events.RetryEvent
import events.ScanEvent
import analytics2.CompositeEventTracker
import android.os.Bundle
import api.errors.ApiException
import app.camera.CameraPermissionConfirmedEvent
import app.camera.CameraPermissionDeniedEvent
import app.camera.CameraPermissionPopupShowEvent
import app.camera.PermissionSource
import app.crashlytics.ExceptionLogger
import app.product.ElreliaProductRepository
import app.remoteconfig.DynamicScannerFeatureFlag
import app.timestamp.PersistedTimestamp
import nps2.NpsDisplayer
import org.fenvanix.api.model.CompareProductsDeeplink
import org.fenvanix.api.model.ProductSource
import org.fenvanix.screens.scanner.ElreliaProductData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class ScannerPresenter(
    private val scanTimestampState: PersistedTimestamp,
    private val appTracker: CompositeEventTracker,
    private val cameraFlashFeatureValidator: FlashSupport,
    private val showElreliaTooltipEvaluator: TooltipPolicy,
    private val createProductsComparisonUseCase: CreateProductsComparisonUseCase,
    private val getProductDetailsUseCase: ElreliaProductRepository,
    private val elreliaErrorDataConverter: ElreliaErrorMapper,
    private val elreliaTooltipManager: ElreliaTooltipController,
    private val cameraPermissionPreferences: CameraPermissionHelper,
    private val nonFatalLogger: ExceptionLogger,
    showDynamicScannerFeatureProvider: DynamicScannerFeatureFlag,
    private val productScanIncrementer: NpsDisplayer
) : ElreliaPresenter {
    /**
     * Null until render attaches a view and again after reset; view calls made while detached are
     * dropped.
     */
    private var view: ElreliaView? = null
    /**
     * Assigned from outside after construction; loadProduct, setScanning, showLoading,
     * restoreState and onSaveInstanceState all throw if it is still unset.
     */
    lateinit var elreliaProductsRepository: ScannedProductSet
    private var isDynamicScanner: Boolean = showDynamicScannerFeatureProvider.isEnabled()
    private var flashTurnedOff = false
    private var elreliaMode = false
    private var isCompareAllowed = false
    /**
     * Drops new multi-scan barcodes while a lookup is in flight; cleared on success, on failure,
     * or when the product is already in the set.
     */
    private var isLoadingProduct = false
    /**
     * Holds the EAN of the last product loaded or failed, so a repeated failure for the same EAN
     * is shown but not logged or tracked again.
     */
    private var lastBarcode: String? = null
    private var comparisonTrackPending = false
    /**
     * Persisted so a restored screen does not track FirstComparisonEvent twice.
     */
    private var isFirstComparison = true
    private val disposables = CompositeDisposable()

    private fun showCompareError() {
        view?.showCompareError()
    }

    private fun onCreateProductsComparisonResponseSuccess(compareProductsDeeplink: CompareProductsDeeplink) {
        view?.showStatusMessage(compareProductsDeeplink.deeplink)
    }

    private fun updateScannerState() {
        view?.let {
            it.showTooltip()

            if (isDynamicScanner) {
                it.hideTooltip()
            } else {
                if (elreliaMode) {
                    it.hideTooltip()
                } else {
                    it.showCameraPermissionRationale()
                }
            }
        }
    }

    /**
     * A zero count means the multi-scan set is empty, so the view navigates back instead of
     * showing a badge; for example setScanning(false) clears the set and lands here with 0.
     */
    private fun updateProductCount(size: Int) {
        view?.let {
            if (size != 0) {
                it.showIcon(size)
            } else {
                it.navigateBack()
            }
        }
    }

    private fun fetchProductDetails(product: String) {
        view?.showProductLoading()
        disposables.add(
            getProductDetailsUseCase.loadElreliaProductData(product, ProductSource.OTHER).subscribeBy(
                { handleError(it, product) },
                { handleProductLoaded(it) }
            )
        )
    }

    private fun handleError(throwable: Throwable, product: String) {
        // Only ApiException carries an error code; any other throwable is mapped from a null code.
        val errorCode = (throwable as? ApiException)?.apiError?.errorCode
        val elreliaErrorData = elreliaErrorDataConverter.map(errorCode)
        view?.showElreliaError(elreliaErrorData)
        // Example: failing on the same EAN twice in a row logs and tracks once; a different EAN
        // failing in between makes the next failure log again.
        if (lastBarcode != product) {
            nonFatalLogger.log(ProductFetchException(throwable))
            appTracker.track(ProductFetchFailedEvent(product, EventSource.Scanner))
        }
        lastBarcode = product
        // Clearing the flag lets the next elrelia scan through the gate in scanBarcodeElrelia.
        isLoadingProduct = false
    }

    private fun handleProductLoaded(elreliaProductData: ElreliaProductData) {
        // Adding first means the count passed to updateProductCount already includes the new
        // product.
        elreliaProductsRepository.add(elreliaProductData)
        updateProductCount(elreliaProductsRepository.count)
        view?.addProduct(elreliaProductData)
        isLoadingProduct = false
        lastBarcode = elreliaProductData.ean
    }

    private fun loadProduct(product: String) {
        // A hit in the set skips the network and the not-found event, so the loading flag is
        // cleared here since no callback will run.
        val productFromRepository = elreliaProductsRepository.findByEan(product)

        if (productFromRepository == null) {
            appTracker.track(ProductNotFoundEvent(product))
            fetchProductDetails(product)
        } else {
            isLoadingProduct = false
            view?.addProduct(productFromRepository)
        }
    }

    private fun scanBarcodeElrelia(product: String) {
        if (isLoadingProduct) {
            return
        }
        // A scan is loaded only while the count is below 100, so a scan at count 100 does not
        // go through; from there on the view's products are cleared.
        if (elreliaProductsRepository.count < PRODUCT_LIMIT) {
            isLoadingProduct = true
            loadProduct(product)
        } else {
            view?.clearProducts()
        }
    }

    override fun start() {
        appTracker.track(CameraPermissionPopupShowEvent(PermissionSource.ScannerSource))
        comparisonTrackPending = true
    }

    override fun isCameraActive(): Boolean {
        return isCompareAllowed
    }

    override fun render(view: ElreliaView) {
        elreliaTooltipManager.onScanShown()
        view.setFlashButtonVisible(isDynamicScanner)
        view.setScanEnabled(isDynamicScanner)
        if (!cameraFlashFeatureValidator.hasCameraFlash()) {
            view.hideFlashButton()
        }

        if (!showElreliaTooltipEvaluator.shouldShowTooltip()) {
            view.hideEmptyState()
        }
        this.view = view
    }

    override fun stop() {
        view?.setProgressVisible(isDynamicScanner)
        if (comparisonTrackPending) {
            appTracker.track(CameraPermissionConfirmedEvent(PermissionSource.ScannerSource))
            comparisonTrackPending = false
        }
    }

    override fun setFlashEnabled(flashState: Boolean) {
        if (flashState) {
            appTracker.track(CameraPermissionDeniedEvent(PermissionSource.ScannerSource))
            cameraPermissionPreferences.markPromptDenied()
        }
        updateScannerState()
        view?.showScanner()
    }

    /**
     * Null input does nothing, not even the NPS notification. Unlike showProductName, this path
     * calls loadProduct directly, bypassing the loading gate and the 100-product limit, and saves
     * no timestamp.
     */
    override fun showBarcode(product: String?) {
        product?.let {
            productScanIncrementer.notifyNpsDisplayed()

            if (isDynamicScanner) {
                view?.showTitle(it)
            } else {
                loadProduct(product)
            }
        }
    }

    /**
     * Acts on the old value and then toggles: starting from false, the first call opens camera
     * settings, the second shows the retry button, and so on.
     */
    override fun resume() {
        view?.let {
            if (flashTurnedOff) {
                it.showRetryButton()
            } else {
                it.openCameraSettings()
            }
        }
        flashTurnedOff = !flashTurnedOff
    }

    override fun showProductName(product: String) {
        scanTimestampState.saveCurrentTime()
        productScanIncrementer.notifyNpsDisplayed()

        if (isDynamicScanner) {
            view?.showTitle(product)
        } else {
            if (elreliaMode) {
                scanBarcodeElrelia(product)
            } else {
                appTracker.track(ScanEvent(product, EventSource.Scanner))
                view?.showTooltip()
                view?.showEan(product)
                view?.showScanner()
            }
        }
    }

    /**
     * Any comparison error shows the generic compare error without inspecting the throwable.
     */
    override fun showLoading() {
        if (isFirstComparison) {
            isFirstComparison = false
            appTracker.track(FirstComparisonEvent(EventSource.Scanner))
        }

        disposables.add(
            createProductsComparisonUseCase.createComparison(elreliaProductsRepository.eans).subscribeBy(
                { showCompareError() },
                ::onCreateProductsComparisonResponseSuccess
            )
        )
    }

    override fun setLoading(isCompareAllowed: Boolean) {
        this.isCompareAllowed = isCompareAllowed
    }

    /**
     * The product count update and mode tracking run even with no view attached, but the set is
     * cleared and lastBarcode reset only when a view exists.
     */
    override fun setScanning(scanningOn: Boolean) {
        elreliaMode = scanningOn
        view?.let {
            if (scanningOn) {
                // Resetting this makes the first failure after entering elrelia mode always get
                // logged.
                lastBarcode = null
                it.showEmptyState()
            } else {
                elreliaProductsRepository.clear()
                it.hideRetryButton()
            }
        }

        updateProductCount(elreliaProductsRepository.count)
        appTracker.track(MultiscanModeChangedEvent())
    }

    /**
     * Uses the same keys as onSaveInstanceState; products replace the set only when the list is
     * present, and missing flags default to false, including isFirstComparison.
     */
    override fun restoreState(savedInstanceState: Bundle) {
        flashTurnedOff = savedInstanceState.getBoolean(FLASH_TURNED_OFF, false)
        val parcelableArrayList =
            savedInstanceState.getParcelableArrayList<ElreliaProductData>(ELRELIA_PRODUCTS_LIST)
        parcelableArrayList?.let { elreliaProductsRepository.setProducts(it) }
        elreliaMode = savedInstanceState.getBoolean(ELRELIA_MODE, false)
        isFirstComparison = savedInstanceState.getBoolean(IS_FIRST_COMPARISON, false)
    }

    override fun onPause() {
        view?.showTooltip()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putBoolean(FLASH_TURNED_OFF, flashTurnedOff)
        savedInstanceState.putBoolean(ELRELIA_MODE, elreliaMode)
        savedInstanceState.putParcelableArrayList(
            ELRELIA_PRODUCTS_LIST,
            elreliaProductsRepository.getProducts()
        )
        savedInstanceState.putBoolean(IS_FIRST_COMPARISON, isFirstComparison)
    }

    override fun showError(throwable: Throwable) {
        nonFatalLogger.log(throwable)
        view?.showScanner()
    }

    override fun retry() {
        updateScannerState()
        appTracker.track(RetryEvent())
    }

    /**
     * Disposing the subscriptions stops pending lookup and comparison callbacks; fields and the
     * product set are kept.
     */
    override fun reset() {
        view = null
        disposables.clear()
    }

    companion object {
        /**
         * Checked before each gated multi-scan lookup.
         */
        private const val PRODUCT_LIMIT = 100
        private const val FLASH_TURNED_OFF = "flash_turned_off"
        private const val ELRELIA_PRODUCTS_LIST = "elrelia_products_list"
        private const val ELRELIA_MODE = "elrelia_mode"
        private const val IS_FIRST_COMPARISON = "is_first_comparison"
    }
}
