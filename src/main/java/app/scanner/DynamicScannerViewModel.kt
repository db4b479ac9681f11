/*
 * Drives the dynamic scanner screen. Scanned EANs go into a ProductStateStore, and the resulting
 * list is exposed as ProductsData LiveData, alongside one-shot events for the comparison deeplink,
 * screen reset and navigation. Each accepted scan blocks further scans for 500 ms. A comparison
 * request is guarded against repeat clicks until it succeeds or fails. Rx subscriptions sit in a
 * CompositeDisposable cleared with the ViewModel, and the re-enable timer runs in viewModelScope.
 * All LiveData is updated with setValue, so these methods must be called on the main thread.
 */
package app.scanner

import analytics2.CompositeEventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.lifecycle.events.SingleLiveEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import elrelia.CreateProductsComparisonUseCase
import org.fenvanix.api.model.CompareProductsDeeplink
import org.fenvanix.screens.scanner.dynamic.ProductStateStore
import product.related.PendingEan
import scannerevents.CompareClickedEvent
import scannerevents.ProductScannedEvent
import scannerevents.ScannerEvent

class DynamicScannerViewModel(
    private val addedProductEanCache: PendingEan,
    private val createProductsComparisonUseCase: CreateProductsComparisonUseCase,
    private val dynamicScannerProductManager: ProductStateStore,
    private val appTracker: CompositeEventTracker
) : ViewModel() {

    private val disposables = CompositeDisposable()
    private val productsData = MutableLiveData<ProductsData>()
    private val productsDataLiveData: LiveData<ProductsData> = productsData
    private val compareDeeplinkSubject = SingleLiveEvent<CompareProductsDeeplink>()
    private val compareDeeplinkLiveData: LiveData<CompareProductsDeeplink> = compareDeeplinkSubject
    private val resetSubject = SingleLiveEvent<ScreenDependencies>()
    private val resetLiveData: LiveData<ScreenDependencies> = resetSubject
    private val navigateSubject = SingleLiveEvent<NavigateEvent>()
    private val navigateLiveData: LiveData<NavigateEvent> = navigateSubject
    private val productCount: LiveData<Int> =
        dynamicScannerProductManager.supportedCountFlow.asLiveData()
    /**
     * Gate checked by onEanScanned. It is false during the 500 ms post-scan block or after a
     * caller disables scanning.
     */
    private var scanningEnabled: Boolean = true
    /**
     * True from a comparison click until the request succeeds or fails, so repeated clicks start
     * no second request.
     */
    private var comparisonRequested: Boolean = false

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Scans arriving within the next 500 ms are dropped by onEanScanned; re-enabling goes through
     * setScanningEnabled(true).
     */
    private fun blockScanningTemporarily() {
        scanningEnabled = false
        viewModelScope.launch {
            delay(500)
            setScanningEnabled(true)
        }
    }

    fun setScanningEnabled(enabled: Boolean) {
        scanningEnabled = enabled
    }

    /**
     * Runs on comparison failure: it clears the request guard so the user can try again, and asks
     * the screen to reset.
     */
    private fun emitReset() {
        comparisonRequested = false
        resetSubject.setValue(ScreenDependencies.Reset)
    }

    private fun onCreateProductsComparisonResponseSuccess(deeplink: CompareProductsDeeplink) {
        comparisonRequested = false
        compareDeeplinkSubject.setValue(deeplink)
    }

    /**
     * Compares only with the last EAN in the current list. Scanning the same code twice in a row
     * is tracked once, while a code scanned earlier but not last is tracked again.
     */
    private fun trackIfNewEan(ean: String) {
        val previousEan = productsData.value?.products?.lastOrNull()
        if (previousEan != ean) {
            appTracker.track(ProductScannedEvent(ean, ScannerEvent.Mode.DYNAMIC))
        }
    }

    private fun addScannedEan(ean: String) {
        val newProducts = dynamicScannerProductManager.addScan(ean)
        // The position points at the newest entry; for example, a returned list of three gives
        // currentPosition 2.
        productsData.setValue(ProductsData(newProducts, newProducts.size - 1))
    }


    fun requestComparison() {
        if (comparisonRequested) return
        appTracker.track(CompareClickedEvent(ScannerEvent.Mode.DYNAMIC))
        comparisonRequested = true
        // Only the store's supportedEans are compared. The error handler resets the screen, and
        // the success handler clears the guard and emits the deeplink.
        val request = createProductsComparisonUseCase.createComparison(dynamicScannerProductManager.supportedEans)
        disposables.add(
            request.subscribeBy({ emitReset() }, ::onCreateProductsComparisonResponseSuccess)
        )
    }

    fun trackUserCardScroll() {
        appTracker.track(UserCardScrollEvent())
    }

    fun getProductCount(): LiveData<Int> = productCount

    fun getProductsData(): LiveData<ProductsData> = productsDataLiveData

    fun getCompareDeeplink(): LiveData<CompareProductsDeeplink> = compareDeeplinkLiveData

    fun getResetEvents(): LiveData<ScreenDependencies> = resetLiveData

    fun getNavigateEvents(): LiveData<NavigateEvent> = navigateLiveData

    fun onEanScanned(ean: String) {
        // Order matters: tracking reads the previous list before addScannedEan replaces it, and
        // the block starts only after the scan is stored.
        if (!scanningEnabled) return
        trackIfNewEan(ean)
        addScannedEan(ean)
        blockScanningTemporarily()
    }

    fun removeProduct(ean: String) {
        dynamicScannerProductManager.removeProduct(ean)
        // The position is null here, unlike after a scan, which sets the last index.
        productsData.setValue(ProductsData(dynamicScannerProductManager.eans, null))
    }

    fun onProductsChanged() {
        val newProducts = dynamicScannerProductManager.eans
        productsData.setValue(ProductsData(newProducts, null))
        // The cached EAN is consumed before the check, so only its presence, not its value,
        // triggers the navigation event.
        val cacheEan = addedProductEanCache.consume()
        if (cacheEan != null) {
            navigateSubject.setValue(NavigateEvent.Instance)
        }
    }
}
