/*
 * Loads a product's related pages and tracks clicks and views on them. render attaches the view,
 * loadMiriZo fetches the pages, and the view receives the results or an error only while it is
 * attached. reset detaches the view and cancels pending fetches.
 */
package mirizo

import analytics2.CompositeEventTracker
import io.reactivex.disposables.CompositeDisposable
import org.fenvanix.api.model.ProductRelatedPage
import product.event.ProductGraphicSectionClickEvent
import product.event.ProductGraphicSectionView
import io.reactivex.rxkotlin.subscribeBy

class MiriZoPresenterImpl(
    private val initData: MiriZoInitData,
    private val getMiriZoMoreUseCase: GetMiriZoMoreUseCase,
    private val appTracker: CompositeEventTracker
) : MiriZoPresenter {

    /**
     * render sets this and reset clears it. Each view call uses ?., so while no view is attached
     * the call does nothing.
     */
    private var view: MiriZoView? = null

    private var cachedPages: ArrayList<ProductRelatedPage>? = null

    private fun fetchMiriZo(productCode: String) {
        // The subscription is kept in disposables so that reset can cancel it before it reports to
        // a detached view.
        disposables.add(getMiriZoMoreUseCase
            .fetchMiriZoMore(productCode)
            .subscribeBy(onSuccess = ::onFetchProductMiriZoSuccess, onError = { view?.showError() }))
    }

    private fun onFetchProductMiriZoSuccess(pages: List<ProductRelatedPage>) {
        // An empty result leaves the view unchanged and shows no error.
        if (pages.isNotEmpty()) view?.showMiriZo(pages)
    }

    override fun render(view: MiriZoView) {
        this.view = view
    }

    // Shows cached pages when present, otherwise fetches them for the product.
    override fun loadMiriZo() {
        cachedPages?.let(::onFetchProductMiriZoSuccess) ?: fetchMiriZo(initData.productCode)
    }

    private val disposables = CompositeDisposable()
    /**
     * Holds the uuids of pages already tracked. reset does not clear it, so pages are not tracked
     * again after the view reattaches.
     */
    private val viewedProductCodes: MutableSet<String> = mutableSetOf()

    override fun reset() {
        view = null
        // clear cancels current subscriptions but leaves the container usable for later fetches.
        disposables.clear()
    }

    override fun onRetry() {
        view?.showError()
    }

    override fun onPageClicked(page: ProductRelatedPage) {
        appTracker.track(ProductGraphicSectionClickEvent(
            sectionName = page.internalName,
            sectionUuid = page.uuid,
            cellType = page.cellType.label
        ))
        view?.navigateToProduct(page.deeplink)
    }

    // Each page view is tracked only once.
    override fun onPageViewed(page: ProductRelatedPage) {
        if (page.uuid in viewedProductCodes) return
        appTracker.track(ProductGraphicSectionView(
            sectionName = page.internalName,
            sectionUuid = page.uuid
        ))
        viewedProductCodes += page.uuid
    }

}
