/*
 * Turns user actions on a product detail screen into analytics events and one-shot navigation
 * signals. Each handler reads the product stored by setProduct and sends an event through the
 * composite tracker. It then posts a value to a SingleLiveEvent, which the screen observes through
 * a read-only LiveData view. Most handlers call requireNotNull on the product, so setProduct must
 * run first or they throw IllegalArgumentException; onImageClick returns quietly instead. Section
 * views go to a separate tracker, and related-page views are counted once per uuid for the
 * ViewModel's lifetime.
 */
package productdetails

import analytics2.CompositeEventTracker
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.lifecycle.events.SingleLiveEvent
import org.fenvanix.api.model.BaseProductInfo
import org.fenvanix.api.model.ProductInShopOccurrence
import org.fenvanix.api.model.ProductRelatedPage
import org.fenvanix.api.model.promotedManufacturerCell.PromotedManufacturerCell
import org.fenvanix.screens.ingredient.list.IngredientListInitData
import org.fenvanix.screens.product.data.FenleFen
import org.fenvanix.screens.product.data.ProductWithUserFlags
import org.fenvanix.screens.product.exitconfirmation.ExitConfirmationInitData
import product.details.ProductSectionViewTracker
import product.event.ProductAddIngredientsClickEvent
import product.event.ProductAlternativeClickEvent
import product.event.ProductGraphicSectionClickEvent
import product.event.ProductGraphicSectionView
import product.event.ProductImageClickEvent
import product.event.ProductManufacturerClickEvent
import product.event.ProductNutrientClickEvent
import product.event.ProductReportAbuseClickEvent
import product.event.ProductMiriZoShowMoreClickEvent
import product.event.ProductShareSectionClickEvent
import product.event.ProductShopClickEvent
import product.event.ProductShowCompositionClickEvent
import product.event.ProductShowNutrientsClickEvent
import product.event.ProductUnverifiedCellReadMoreClickEvent
import product.event.ProductUnverifiedCellReportClickEvent
import product.event.ReportSource
import product.event.TopProductClickEvent
import product.event.Source as TopProductSource

/**
 * Holds no product data of its own beyond the last value given to setProduct and the set of
 * related pages already tracked.
 */
internal class ProductDetailsViewModel(
    private val productDetailsSectionsViewEventTracker: ProductSectionViewTracker,
    private val appTracker: CompositeEventTracker,
) : ViewModel() {

    /**
     * Compose state that starts as visible; no method in this class changes it.
     */
    val visibleState: MutableState<Boolean> = mutableStateOf(true)

    /**
     * Each stream pairs a private SingleLiveEvent, which only this class posts to, with a LiveData
     * view for observers.
     */
    private val openProductEvent = SingleLiveEvent<ProductImageOpenEvent>()
    internal val openProduct: LiveData<ProductImageOpenEvent> = openProductEvent

    private val shareEvent = SingleLiveEvent<ShareProductEvent>()
    internal val share: LiveData<ShareProductEvent> = shareEvent

    /**
     * Despite the name, this stream carries deeplinks from the manufacturer, related page, shop,
     * top product, read-more and report cells.
     */
    private val productCodeEvent = SingleLiveEvent<String>()
    internal val productCode: LiveData<String> = productCodeEvent

    private val backEvent = SingleLiveEvent<ProductDetailsBackEvent>()
    internal val back: LiveData<ProductDetailsBackEvent> = backEvent

    /**
     * Carries the current product; posted by onWarningClick, onAddClick and onReportProductClick
     * when the report button has no deeplink.
     */
    private val reloadEvent = SingleLiveEvent<ProductWithUserFlags>()
    internal val reload: LiveData<ProductWithUserFlags> = reloadEvent

    private val exitConfirmationEvent = SingleLiveEvent<ExitConfirmationInitData>()
    internal val exitConfirmation: LiveData<ExitConfirmationInitData> = exitConfirmationEvent

    private val ingredientListEvent = SingleLiveEvent<IngredientListInitData>()
    internal val ingredientList: LiveData<IngredientListInitData> = ingredientListEvent

    private val nutrientEvent = SingleLiveEvent<OpenNutrientScreen>()
    internal val nutrient: LiveData<OpenNutrientScreen> = nutrientEvent

    private val recommendationEvent = SingleLiveEvent<ProductAlternativeEvent>()
    internal val recommendation: LiveData<ProductAlternativeEvent> = recommendationEvent

    private val relatedEvent = SingleLiveEvent<RelatedProductsEvent>()
    internal val related: LiveData<RelatedProductsEvent> = relatedEvent

    private val alternativeEvent = SingleLiveEvent<StartProductDetailsScreenEvent>()
    internal val alternative: LiveData<StartProductDetailsScreenEvent> = alternativeEvent

    /**
     * Null until setProduct runs; every requireNotNull below depends on it.
     */
    private var product: ProductWithUserFlags? = null

    fun onBackPressed() {
        backEvent.value = ProductDetailsBackEvent
    }

    private fun trackImageOpened() {
        val product = requireNotNull(product)
        appTracker.track(ProductImageClickEvent(product.code, product.name))
    }

    fun onImageClick() {
        // A missing product, image or URL ends the click silently, with nothing tracked and
        // nothing posted.
        val product = product ?: return
        val image = product.image ?: return
        val url = image.url ?: return

        // The requireNotNull inside cannot fail here, because the product was checked just above.
        trackImageOpened()
        openProductEvent.value = ProductImageOpenEvent(imageUrl = url)
    }

    fun onPromotedManufacturerClick(promotedManufacturerCell: PromotedManufacturerCell) {
        productCodeEvent.value = promotedManufacturerCell.deeplink

        appTracker.track(ProductManufacturerClickEvent(requireNotNull(product).code, requireNotNull(product).name))
    }

    fun onRelatedProductClick(model: ProductRelatedPage) {
        appTracker.track(
            ProductGraphicSectionClickEvent(
                sectionName = model.internalName,
                sectionUuid = model.uuid,
                cellType = model.cellType.label,
            )
        )

        // Tracking uses the page's internal name, uuid and cell type label, and happens before the
        // deeplink is posted.
        productCodeEvent.value = model.deeplink
    }

    // Related pages whose view has already been tracked; each is tracked only once.
    private val visitedCodes = mutableSetOf<String>()

    /**
     * Keyed by uuid. A page shown twice with the same uuid yields one view event, because the uuid
     * is added after the first event.
     */
    fun onRelatedProductShown(model: ProductRelatedPage) {
        if (model.uuid in visitedCodes) return

        appTracker.track(
            ProductGraphicSectionView(
                sectionName = model.internalName,
                sectionUuid = model.uuid,
            )
        )

        visitedCodes += model.uuid
    }

    fun onRelatedProductsOpened() {
        val product = requireNotNull(product)
        appTracker.track(ProductMiriZoShowMoreClickEvent(product.code, product.name))
        // The related list screen receives only the product code, not the whole product.
        relatedEvent.value = RelatedProductsEvent(product.code)
    }

    companion object

    fun onWarningClick() {
        val product = requireNotNull(product)
        appTracker.track(ProductReportAbuseClickEvent(product.code, product.name, ReportSource.ProductCardSource))
        // Reads the property again; it equals the non-null local checked above.
        reloadEvent.value = this.product
    }

    /**
     * The section is passed through untyped; this class does not look at it.
     */
    fun onSectionViewed(section: Any) {
        productDetailsSectionsViewEventTracker.trackSectionView(section)
    }

    private fun trackShare() {
        val product = requireNotNull(product)
        appTracker.track(ProductShareSectionClickEvent(product.code, product.name))
    }

    /**
     * The second argument is "internal" or "external", set by the two shop click handlers.
     */
    private fun trackShopOccurrence(occurrence: ProductInShopOccurrence, typeOfDeeplink: String) {
        val product = requireNotNull(product)
        appTracker.track(
            ProductShopClickEvent(
                occurrence.name,
                typeOfDeeplink,
                product.code,
                product.name
            )
        )
    }

    fun onShareClick() {
        trackShare()
        val product = requireNotNull(product)
        val image = product.image
        // The share deeplink becomes the share text; the image URL stays null when the product has
        // no image.
        shareEvent.value = ShareProductEvent(product.shareDeeplink, product.name, image?.url)
    }

    fun onInternalShopClick(productInShopOccurrence: ProductInShopOccurrence) {
        trackShopOccurrence(productInShopOccurrence, "internal")
        // Tracking has already been sent, so a shop without a deeplink is tracked and then throws.
        productCodeEvent.value = requireNotNull(productInShopOccurrence.deeplink)
    }

    fun onTopProductClick() {
        // Throws if the product, recommendation, top product or its deeplink is null.
        // onTopProductSecondaryClick does the same with a different source.
        val deeplink = requireNotNull(product?.recommendation?.topProduct?.deeplink)
        productCodeEvent.value = deeplink
        appTracker.track(TopProductClickEvent(requireNotNull(product).code, requireNotNull(product).name, TopProductSource.Header))
    }

    private fun trackReadMore() {
        val product = requireNotNull(product)
        appTracker.track(ProductUnverifiedCellReadMoreClickEvent(product.code, product.name))
    }

    private fun trackReportProduct() {
        val product = requireNotNull(product)
        appTracker.track(ProductUnverifiedCellReportClickEvent(product.code, product.name))
    }

    fun onReadMoreClick() {
        trackReadMore()
        // The click is tracked before this check, so a missing read-more button is still counted.
        val readMoreButton = requireNotNull(product?.unverifiedCell?.readMoreButton)
        productCodeEvent.value = readMoreButton.deeplink
    }

    fun onReportProductClick() {
        trackReportProduct()
        val report = requireNotNull(product?.unverifiedCell?.reportProductButton)
        // A report button with a deeplink navigates; without one, the current product is posted on
        // reload.
        if (report.deeplink != null) {
            productCodeEvent.value = report.deeplink
        } else {
            reloadEvent.value = product
        }
    }

    fun onAddClick() {
        appTracker.track(ProductAddIngredientsClickEvent(requireNotNull(product).code, requireNotNull(product).name))
        reloadEvent.value = product
    }

    /**
     * Reuses the image stream with no tracking and no need for a stored product, unlike
     * onImageClick.
     */
    fun onOpenProduct(baseProductInfo: BaseProductInfo) {
        openProductEvent.value = ProductImageOpenEvent(imageUrl = baseProductInfo.image.url)
    }

    fun onAlternativeClick(alternative: BaseProductInfo) {
        // The alternative is opened by EAN, and the EAN also serves as the tracked product code.
        this@ProductDetailsViewModel.alternativeEvent.value =
            StartProductDetailsScreenEvent(alternative.ean)
        appTracker.track(ProductAlternativeClickEvent(alternative.ean, alternative.name))
    }

    fun onTopProductSecondaryClick() {
        val deeplink = requireNotNull(product?.recommendation?.topProduct?.deeplink)
        productCodeEvent.value = deeplink
        // Same deeplink as onTopProductClick; only the tracked source differs, Alternatives
        // instead of Header.
        appTracker.track(TopProductClickEvent(requireNotNull(product).code, requireNotNull(product).name, TopProductSource.Alternatives))
    }

    fun onExternalShopClick(productInShopOccurrence: ProductInShopOccurrence) {
        trackShopOccurrence(productInShopOccurrence, "external")
        // With the popup flag set, the deeplink goes into the exit confirmation data for later
        // use; otherwise it is posted at once. Both paths throw if it is null.
        if (productInShopOccurrence.showForwardingPopup) {
            val product = requireNotNull(product)

            exitConfirmationEvent.value = ExitConfirmationInitData(
                shopName = productInShopOccurrence.name,
                productCode = product.code,
                productName = product.name,
                shopLogoUrl = productInShopOccurrence.logo.url,
                deeplink = requireNotNull(productInShopOccurrence.deeplink)
            )

        } else {
            productCodeEvent.value = requireNotNull(productInShopOccurrence.deeplink)
        }
    }

    fun onIngredientsClick() {
        val product = requireNotNull(product)
        appTracker.track(ProductShowCompositionClickEvent(product.code, product.name))

        // Copies the fields the ingredient list screen needs from the product and its category.
        ingredientListEvent.value = IngredientListInitData(
            code = product.code,
            name = product.name,
            categoryConfirmed = product.categoryConfirmed,
            reportCategoryTypeId = product.category.reportCategoryType,
            description = product.description,
            categoryId = product.category.id,
            apiIngredients = product.apiIngredients,
            customIngredients = product.customIngredients,
            lastVerificationDate = product.lastVerificationDate,
            nutrientValues = product.nutrientValues,
            ingredientPhrases = product.ingredientPhrases,
        )
    }

    fun onNutrientClick(info: FenleFen) {
        // Tracks the nutrient's own id and name, not the product. The later nutrientValues check
        // throws only after this event has been sent.
        appTracker.track(ProductNutrientClickEvent(info.id, info.name))
        nutrientEvent.value = OpenNutrientScreen(
            clickedNutrientId = info.id,
            nutrientValues = requireNotNull(product?.nutrientValues),
        )
    }

    fun onNutrientsOpened() {
        val product = requireNotNull(product)
        appTracker.track(ProductShowNutrientsClickEvent(product.code, product.name))

        nutrientEvent.value = OpenNutrientScreen(
            clickedNutrientId = null,
            nutrientValues = requireNotNull(product.nutrientValues),
        )
    }

    /**
     * Replaces any earlier product. The visited set is not cleared, so pages tracked for a
     * previous product stay suppressed.
     */
    internal fun setProduct(product: ProductWithUserFlags) {
        this.product = product
    }
}
