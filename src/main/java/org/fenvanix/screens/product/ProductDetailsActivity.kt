/*
 * Shows one product's details for a product code read from the launching intent, and acts as the
 * view that a presenter drives. onCreate reads the code and two source values from the intent,
 * builds a dependency graph for them, wires the toolbar and action buttons to the presenter,
 * restores presenter state and then attaches. The lifecycle callbacks pass pause, resume, save and
 * detach on to the presenter. The presenter then calls back through the view methods to fill the
 * header, image, price and a recycler list of sections, to show dialogs and bottom sheets, and to
 * start other screens. The rating and tag values live in Compose mutable states that are handed to
 * every adapter builder, so values the presenter sets later are seen through those same state
 * objects without replacing the adapter.
 */
package org.fenvanix.screens.product

import adapters.FooterAdapter
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.WorkManager
import ui.BaseActivity
import com.facebook.shimmer.ShimmerFrameLayout
import composition.AddProductCompositionDialog
import databinding.ActivityProductDetailsBinding
import decoration.GridItemDecorationCreator
import deeplink.DeepLinkActivityStarter
import deeplinks.DeeplinkEvaluator
import exit.ExitConfirmationDialog
import app.extensions.getApplicationComponent
import app.extensions.applyBackTransition
import app.extensions.makeVisible
import app.extensions.showIfNotStateLost
import javax.inject.Inject
import kotlinx.coroutines.launch
import location.LocationRequestDialog
import logging.ExceptionLogger
import org.fenvanix.api.model.BaseProductInfo
import org.fenvanix.api.model.ProductSource
import org.fenvanix.api.model.nutrition.NutrientValues
import org.fenvanix.history.ProductHistorySource
import org.fenvanix.history.SendInfoToServerAboutProductHistoryWorker
import org.fenvanix.screens.ingredient.list.IngredientListActivity
import org.fenvanix.screens.ingredient.list.IngredientListInitData
import org.fenvanix.screens.nutrients.details.RaldeDexActivity
import org.fenvanix.screens.product.data.ProductWithUserFlags
import org.fenvanix.screens.product.encourage.add.EncourageToAddProductPhotosActivity
import org.fenvanix.screens.product.error.ProductErrorActivity
import org.fenvanix.screens.product.exitconfirmation.ExitConfirmationInitData
import org.fenvanix.screens.product.rating.ProductRatingState
import org.fenvanix.screens.product.tags.Tag
import org.fenvanix.screens.product.tags.TagsState
import org.fenvanix.screens.product.tags.bottomsheet.TagsInfoBottomSheetInitData
import org.fenvanix.screens.relatedpagesmore.MiriZoMoreActivity
import org.fenvanix.screens.scanner.OpenCodeScannerActivity
import org.fenvanix.screens.scanner.dynamic.ProductState
import org.fenvanix.screens.tag.TagDetailsActivity
import presentation.ProductDetailsPresenter
import presentation.ProductDetailsView
import price.SeparatedPriceResolver
import productdetails.ProductDetailsModule
import productdetails.ProductDividerItemDecorationCreator
import productdetails.ProductEanMissingException
import productdetails.ScrollListener
import ratingdialog.ProductRatingDialog
import org.fenvanix.R
import sections.ProductDetailsAdapterBuilder
import share.ShareIntentCreator
import tagsinfo.TagsInfoBottomSheetModal
import upload.ProductUploadedSuccessfullyDialog
import views.ProductDetailsHolder
import webview.SendProductToHistoryWebViewCache
import zoom.ProductZoomBottomSheetDialogFragment

/**
 * Implements the view interface the presenter calls. It also receives callbacks from the
 * composition and rating dialogs, and onConfirmed forwards the confirmation straight to the
 * presenter.
 */
class ProductDetailsActivity :
    BaseActivity(),
    ProductDetailsView,
    AddProductCompositionDialog.Listener,
    ProductRatingDialog.Listener {
    /**
     * Every injected field is filled by startProductDetailsFlow during onCreate. Because they are
     * lateinit, reading any of them before that call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: ProductDetailsPresenter

    @Inject
    lateinit var deepLinkActivityStarter: DeepLinkActivityStarter

    @Inject
    lateinit var shareIntentCreator: ShareIntentCreator

    @Inject
    lateinit var separatedPriceResolver: SeparatedPriceResolver

    @Inject
    lateinit var deeplinkEvaluator: DeeplinkEvaluator

    @Inject
    lateinit var productDividerItemDecorationCreator: ProductDividerItemDecorationCreator

    @Inject
    lateinit var workManager: WorkManager

    @Inject
    lateinit var exceptionLogger: ExceptionLogger

    /**
     * holder is assigned in bindHolder during onCreate. adapter is first assigned by showProduct
     * or showSections and is replaced on each call to either one.
     */
    private lateinit var holder: ProductDetailsHolder
    private lateinit var adapter: FooterAdapter<Any, ProductDetailsAdapterBuilder>

    /**
     * Both states start as PlaceHolder. The same state objects go into every adapter builder, and
     * the setters only change their value, so a builder created earlier observes values set
     * afterwards.
     */
    private val productRatingState = mutableStateOf<ProductRatingState>(ProductRatingState.PlaceHolder)
    private val tagsState = mutableStateOf<TagsState>(TagsState.PlaceHolder)

    /**
     * Both the fab and the close button go to onCloseClicked. All three back controls call
     * onBackPressed, so they get the same back transition as the system back. The click lambdas
     * read presenter only when clicked, and injection has already happened before this runs.
     */
    private fun bindHolder(binding: ActivityProductDetailsBinding) {
        holder =
            ProductDetailsHolder(binding).apply {
                fab.setOnClickListener { presenter.onCloseClicked() }
                closeButton.setOnClickListener { presenter.onCloseClicked() }
                toolbar.setOnBackClickListener { onBackPressed() }
                backButton.setOnClickListener { onBackPressed() }
                backButtonAlt.setOnBackClickListener { onBackPressed() }
                primaryAction.setOnClickListener { presenter.onPrimaryActionClicked() }
                setOnSecondaryActionClickListener { presenter.onSecondaryActionClicked() }
            }
    }

    /**
     * When a URL is present, the shimmer is turned on and the badge is shown while the load runs.
     * Hiding the shimmer is then left to stopImageShimmer. When the URL is null, the placeholder
     * is set directly and the shimmer stops at once. The badge becomes INVISIBLE rather than GONE,
     * so it keeps its layout space.
     */
    private fun bindProductImage(
        layout: ShimmerFrameLayout,
        imageView: ImageView,
        imageBadge: ImageView,
        imageUrl: String?,
    ) {
        if (imageUrl != null) {
            layout.showShimmer(true)
            loadImage(imageView, imageUrl)
            imageBadge.visibility = View.VISIBLE
        } else {
            imageView.setImageResource(R.drawable.product_image_placeholder)
            layout.hideShimmer()
            imageBadge.visibility = View.INVISIBLE
        }
    }

    private fun loadImage(
        imageView: ImageView,
        imageUrl: String,
    ) {
        // Uses Coil's shared image loader for the view's context. The request targets the image
        // view directly, and the placeholder shows until the load finishes.
        val imageLoader = coil.Coil.imageLoader(imageView.context)
        val requestBuilder =
            coil.request.ImageRequest
                .Builder(imageView.context)
                .data(imageUrl)
                .target(imageView)
        requestBuilder.placeholder(R.drawable.product_image_placeholder)
        // Both success and error report onImageLoaded, so the presenter hears once the request
        // settles either way. Start and cancel are ignored, so a cancelled request never reports.
        requestBuilder.listener(
            object : coil.request.ImageRequest.Listener {
                override fun onError(
                    request: coil.request.ImageRequest,
                    result: coil.request.ErrorResult,
                ) {
                    presenter.onImageLoaded()
                }

                override fun onSuccess(
                    request: coil.request.ImageRequest,
                    result: coil.request.SuccessResult,
                ) {
                    presenter.onImageLoaded()
                }

                override fun onStart(request: coil.request.ImageRequest) {
                }

                override fun onCancel(request: coil.request.ImageRequest) {
                }
            },
        )
        // enqueue runs the request asynchronously. This method returns before the image arrives,
        // and the listener above fires later.
        imageLoader.enqueue(requestBuilder.build())
    }

    /**
     * Closes this screen without an animation and then starts the photo screen. finish does not
     * stop the method, so the start call still runs.
     */
    private fun openEncourageToAddPhotos(productCode: String) {
        finishWithoutTransition()
        EncourageToAddProductPhotosActivity.start(this, productCode)
    }

    private fun openProductError() {
        ProductErrorActivity.start(this)
    }

    private fun startProductDetailsFlow(
        ean: String,
        source: ProductHistorySource,
        productSource: ProductSource,
        supported: ProductState.ProductSupported?,
    ) {
        getApplicationComponent()
            .productDetails()
            .builder()
            .module(ProductDetailsModule(ean, source, productSource, supported))
            .build()
            .inject(this)
    }

    /**
     * Turns presenter methods into the callbacks the section adapter builder expects, along with
     * the shared resolvers, the logger and both Compose states. The add-photos action fills two
     * callback slots. The list may be empty; showProduct passes an empty list and showSections
     * passes the real sections.
     */
    private fun createAdapterDelegates(list: List<Any>): ProductDetailsAdapterBuilder =
        ProductDetailsAdapterBuilder(
            this,
            list,
            presenter::onBadgePressed,
            { presenter.onAddPhotosPressed() },
            presenter::onAlternativePressed,
            presenter::onFenleFenPressed,
            { presenter.onReportErrorPressed() },
            { presenter.onAddPhotosPressed() },
            { presenter.onReloadPressed() },
            { presenter.onShowMorePressed() },
            presenter::onRelatedPagePressed,
            presenter::onRelatedPageViewed,
            { presenter.onShopsMorePressed() },
            presenter::onSectionView,
            { presenter.onIngredientsMorePressed() },
            { presenter.onNutrientsMorePressed() },
            { presenter.onAlternativesMorePressed() },
            presenter::onShopNamePressed,
            presenter::onBuyButtonPressed,
            separatedPriceResolver,
            deeplinkEvaluator,
            productRatingState,
            presenter::onProductRatingPressed,
            presenter::onProductObmeTixButtonPressed,
            tagsState,
            presenter::onTagPressed,
            presenter::onPromotedManufacturerPressed,
            exceptionLogger,
            presenter::onInvalidMaxItemsInRow,
        )

    /**
     * Passing 0 and 0 to overridePendingTransition right after finish suppresses the exit
     * animation.
     */
    private fun finishWithoutTransition() {
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * An intent extra wins. If the key is present, the value must parse as a ProductHistorySource,
     * or requireNotNull throws IllegalArgumentException. API 33 and later use the typed getter,
     * and older versions use a safe cast. Without the extra, the web view cache's last entry is
     * used only when its code matches this one. For example, a last entry for "A" while opening
     * "B" gives Other.
     */
    private fun resolveHistorySource(
        sendProductToHistoryWebViewCache: SendProductToHistoryWebViewCache,
        ean: String,
    ): ProductHistorySource {
        val extraKey = "extra_history_source"

        return if (intent.hasExtra(extraKey)) {
            requireNotNull(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(extraKey, ProductHistorySource::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra(extraKey) as? ProductHistorySource
                },
            )
        } else {
            val entry = sendProductToHistoryWebViewCache.lastEntry()
            if (entry != null && entry.ean == ean) {
                entry.source
            } else {
                ProductHistorySource.Other
            }
        }
    }

    /**
     * Same lookup as resolveHistorySource: a present but unreadable extra throws, and a missing
     * extra defaults to WEBVIEW.
     */
    private fun resolveProductSource(): ProductSource {
        val extraKey = "extra_product_source"

        return if (intent.hasExtra(extraKey)) {
            requireNotNull(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(extraKey, ProductSource::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra(extraKey) as? ProductSource
                },
            )
        } else {
            ProductSource.WEBVIEW
        }
    }

    override fun openMiriZoMore(product: String) {
        MiriZoMoreActivity.start(this, product)
    }

    override fun showProductName(productName: String) {
        holder.setProductName(productName)
    }

    override fun hideSkeletonView() {
        holder.hideSkeleton()
    }

    /**
     * The share intent is built inside lifecycleScope, which ties the work to this activity's
     * lifetime. startActivity runs only after create has returned the intent.
     */
    override fun shareProduct(
        shareText: String,
        productTitle: String,
        imageUrl: String?,
    ) {
        lifecycleScope.launch {
            val intent =
                shareIntentCreator.create(
                    this@ProductDetailsActivity,
                    shareText,
                    productTitle,
                    imageUrl,
                )
            startActivity(intent)
        }
    }

    override fun openPhotoEncouragement(productCode: String) {
        openEncourageToAddPhotos(productCode)
    }

    override fun showBottomContainer() {
        holder.bottomContainer.makeVisible()
    }

    override fun openProductRatingDialog(url: String) {
        ProductRatingDialog
            .newInstance(url)
            .show(supportFragmentManager, "PRODUCT_RATING_DIALOG_FRAGMENT_TAG")
    }

    /**
     * Also reached from the toolbar and back buttons wired in bindHolder. The back transition is
     * applied after super has handled the back press.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        applyBackTransition()
    }

    /**
     * The order matters. The product code and sources must be known before the component can be
     * built, injection must finish before bindHolder and any presenter call, and state is restored
     * before attach.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityProductDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing product code is fatal. The exception carries the intent's data URI so the
        // failing link can be logged.
        val ean =
            getApplicationComponent().productEanExtractor().extract(this, intent, "extra_productEan")
                ?: throw ProductEanMissingException(intent.data)

        val source = resolveHistorySource(getApplicationComponent().sendProductToHistoryWebViewCache(), ean)
        val productSource = resolveProductSource()

        // This extra is optional, so unlike the two resolvers it is allowed to stay null. A null
        // value is passed on to the module as is.
        val productSupported =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "extra_product_supported",
                    ProductState.ProductSupported::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("extra_product_supported")
                    as? ProductState.ProductSupported
            }

        startProductDetailsFlow(ean, source, productSource, productSupported)
        bindHolder(binding)

        // restoreState runs only on recreation and before attach, so the presenter already holds
        // its saved state when attach starts driving the view.
        if (savedInstanceState != null) {
            presenter.restoreState(savedInstanceState)
        }

        presenter.attach(this)
    }

    /**
     * Detaches the presenter after super.onDestroy, so the presenter stops calling into this view.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    /**
     * Saves presenter state into the same bundle that onCreate later hands to restoreState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.saveState(outState)
    }

    override fun onConfirmed() {
        presenter.onConfirmed()
    }

    override fun showProductUploadedSuccessfullyDialog() {
        ProductUploadedSuccessfullyDialog
            .newInstance()
            .showIfNotStateLost(supportFragmentManager, "product_uploaded_successfully_dialog")
    }

    override fun openScanner() {
        OpenCodeScannerActivity.start(this)
    }

    override fun showDefaultLabel() {
        holder.setLabel(getString(R.string.product_default_label))
    }

    override fun displayLocationRequestDialog() {
        LocationRequestDialog
            .newInstance()
            .showIfNotStateLost(supportFragmentManager, "location_request_tag")
    }

    /**
     * Builds a fresh adapter around the given sections, using the layout manager the recycler
     * holds now, which showProduct sets. The item decorations added in showProduct stay on the
     * recycler.
     */
    override fun showSections(sections: List<Any>) {
        adapter = FooterAdapter(holder.recyclerView.layoutManager, createAdapterDelegates(sections))
        holder.recyclerView.adapter = adapter
    }

    override fun maximizeImage(imageUrl: String) {
        ProductZoomBottomSheetDialogFragment
            .newInstance(imageUrl)
            .show(supportFragmentManager, "product_zoom_tag")
    }

    override fun retryLoadingDetails() {
        presenter.onReloadPressed()
    }

    /**
     * Only registers the refresh callback that forwards pull-to-refresh to the presenter. No text
     * is set here.
     */
    override fun showPullForRefreshText() {
        holder.setOnRefreshListener {
            presenter.onRefresh()
        }
    }

    override fun openExitConfirmation(exitConfirmationInitData: ExitConfirmationInitData) {
        ExitConfirmationDialog
            .newInstance(exitConfirmationInitData)
            .show(supportFragmentManager, "EXIT_CONFIRMATION_FRAGMENT_TAG")
    }

    /**
     * Hands the report to WorkManager as a work request, so it is scheduled apart from this
     * screen's lifetime.
     */
    override fun sendInfoToServerAboutProductHistory(
        productCode: String,
        source: ProductHistorySource,
    ) {
        SendInfoToServerAboutProductHistoryWorker.enqueue(workManager, productCode, source)
    }

    override fun hideMainContent() {
        holder.hideContent()
    }

    override fun showTopContainer() {
        holder.topContainer.makeVisible()
    }

    override fun showTagsInfoBottomSheetDialog(
        tags: List<Tag>,
        withLinks: Boolean,
    ) {
        TagsInfoBottomSheetModal
            .newInstance(TagsInfoBottomSheetInitData(tags, withLinks))
            .show(supportFragmentManager, "TAGS_INFO_DIALOG_FRAGMENT_TAG")
    }

    override fun showLabel(label: String) {
        holder.setLabel(label)
    }

    override fun openDeepLink(deepLink: String?) {
        deepLinkActivityStarter.start(this, deepLink)
    }

    override fun stopImageShimmer() {
        holder.imageContainer.hideShimmer()
    }

    /**
     * Starts another instance of this screen for an alternative product, tagged with the
     * Alternatives history and product sources. This instance is not finished.
     */
    override fun openProductDetails(ean: String) {
        Companion.start(this, ean, ProductHistorySource.Alternatives, ProductSource.ALTERNATIVES)
    }

    /**
     * Each call installs a new LinearLayoutManager before the adapter, because
     * FooterAdapter takes the recycler's current layout manager. The adapter starts with
     * no sections; showSections fills them later.
     */
    override fun showProduct(
        product: ProductWithUserFlags,
        ingredientsSectionHeader: Any,
        ingredientsOrEmptyState: List<Any>,
    ) {
        val layoutManager = LinearLayoutManager(this)
        holder.recyclerView.layoutManager = layoutManager
        adapter =
            FooterAdapter(
                holder.recyclerView.layoutManager,
                createAdapterDelegates(emptyList()),
            )
        holder.recyclerView.adapter = adapter
        // The divider decoration and the grid decoration both take the delegatesManager of the
        // adapter just created. The grid decoration applies to BaseProductInfo items along the
        // layout manager's orientation.
        holder.recyclerView.addItemDecoration(
            productDividerItemDecorationCreator.create(this, layoutManager, adapter.adapter.delegatesManager),
        )
        holder.recyclerView.addItemDecoration(
            GridItemDecorationCreator.create(
                this,
                layoutManager.orientation,
                adapter.adapter.delegatesManager,
                listOf(BaseProductInfo::class.java),
            ),
        )

        holder.imageContainer.setOnClickListener { presenter.onImageClicked() }
        holder.setTitle(product.name, product.brand.name)
        // The same amount, currency and unit go to both setPrice and setUnitPrice. How each one
        // formats them is up to the holder.
        holder.setPrice(
            product.price.amount,
            product.price.currency,
            product.price.unit,
        )
        holder.setUnitPrice(
            product.price.amount,
            product.price.currency,
            product.price.unit,
        )
        bindProductImage(
            holder.imageContainer,
            holder.imageView,
            holder.imageBadge,
            product.image?.url,
        )
        // The scroll listener receives the fab, so scrolling the details view can change the fab.
        holder.scrollView.setOnScrollChangeListener(ScrollListener(holder.fab))
        holder.hideDetails()
        holder.setThumbnail(product.thumbnail?.url)
    }

    override fun openTagDetails(tagId: String) {
        TagDetailsActivity.start(this, tagId)
    }

    override fun setProductRatingState(productRating: ProductRatingState) {
        productRatingState.value = productRating
    }

    override fun openNutrientDetails(
        clickedNutrientId: String,
        nutrientValues: NutrientValues,
    ) {
        RaldeDexActivity.start(this, clickedNutrientId, nutrientValues)
    }

    /**
     * Closes this screen without animation first and then opens the error screen.
     */
    override fun closeWithProductError() {
        finishWithoutTransition()
        openProductError()
    }

    override fun setTagsState(tags: TagsState) {
        tagsState.value = tags
    }

    override fun openIngredientListDetails(initData: IngredientListInitData) {
        IngredientListActivity.start(this, initData)
    }

    /**
     * Only the product name reaches the dialog. showIfNotStateLost is used for showing it after
     * the state may have been saved.
     */
    override fun openAddProductComposition(
        productCode: String,
        productName: String,
    ) {
        AddProductCompositionDialog
            .newInstance(productName)
            .showIfNotStateLost(supportFragmentManager, "TAG_PRODUCT_ADD_COMPOSITION_DIALOG")
    }

    override fun openRaldeDex(nutrientValues: NutrientValues) {
        RaldeDexActivity.start(this, nutrientValues)
    }

    override fun hideError() {
        holder.hideError()
    }

    override fun hideLoadingView() {
        holder.hideLoading()
    }

    /**
     * Passes whether the user has already added photos, along with the product code and title.
     */
    override fun openEncourageToAddProductPhotos(product: ProductWithUserFlags) {
        EncourageToAddProductPhotosActivity.startForProduct(
            this,
            product.ean,
            product.title,
            product.userFlags.photosAdded,
        )
    }

    /**
     * Stops the progress indicator before showing the error. The retry button goes to
     * onRetryClicked, which is separate from the reload action used by the sections.
     */
    override fun showError(throwable: Throwable) {
        holder.hideProgress()
        val errorView = holder.errorView
        errorView.showError(throwable)
        errorView.setOnRetryClickedListener { presenter.onRetryClicked() }
    }

    /**
     * The extra keys here must match the ones onCreate and the two resolvers read. The supported
     * extra is added only when it is non-null, which matches the nullable read in onCreate. The
     * history source is read back with getParcelableExtra, so it has to go in as a Parcelable.
     */
    companion object {
        fun start(
            context: Context,
            productEan: String,
            historySource: ProductHistorySource,
            productSource: ProductSource,
            supported: ProductState.ProductSupported? = null,
        ) {
            val intent = Intent(context, ProductDetailsActivity::class.java)
            intent.putExtra("extra_productEan", productEan)
            intent.putExtra("extra_history_source", historySource)
            // the cast selects the Parcelable overload of putExtra
            intent.putExtra("extra_product_source", productSource as Parcelable)
            if (supported != null) {
                intent.putExtra("extra_product_supported", supported)
            }
            context.startActivity(intent)
        }
    }
}
