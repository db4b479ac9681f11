/*
 * Shows one product's details. The fragment reads its init data from the arguments, builds a
 * dependency graph seeded with that data, and renders each screen state the product view model
 * emits: progress, full content, a not-supported panel, an error view, or a hand-off to another
 * activity. Several view models share the screen. The product view model drives the overall state,
 * while the section, tags, rating, location, score and not-supported view models emit events that
 * the fragment turns into dialogs, activities, deep links or calls on the activity-scoped feed
 * model. Views are bound in onCreateView before injection runs in onViewCreated. Product sections
 * are shown in a RecyclerView whose adapter forwards interactions back to the view models.
 */
package org.fenvanix.screens.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.WorkManager
import utils.BaseFragment
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.facebook.shimmer.ShimmerFrameLayout
import app.databinding.AppBarBinding
import app.decoration.DecoratorFactory
import deeplink.DeepLinkActivityStarter
import adapters.FooterAdapter
import app.exitconfirm.ExitConfirmationFragment
import app.extensions.getApplicationComponent
import di.productDetailsComponent
import app.extensions.makeVisible
import app.extensions.showIfNotStateLost
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.product.DeeplinkResolver
import app.location.BackgroundLocationDialogViewModel
import app.location.LocationPermissionDialog
import app.crashlytics.ExceptionLogger
import app.mainfeed.MainFeedViewModel
import app.purchase.ProductViewModel as NotSupportedProductViewModel
import org.fenvanix.api.model.BaseProductInfo
import org.fenvanix.api.model.ProductSource
import org.fenvanix.history.ProductHistorySource
import org.fenvanix.history.SendInfoToServerAboutProductHistoryWorker
import org.fenvanix.screens.product.data.ProductWithUserFlags
import org.fenvanix.screens.product.encourage.add.EncourageToAddProductPhotosActivity
import org.fenvanix.screens.product.error.ProductErrorActivity
import org.fenvanix.screens.product.rating.ProductRatingViewModel
import org.fenvanix.screens.product.tags.ProductTagsViewModel
import org.fenvanix.screens.product.tags.bottomsheet.TagsInfoBottomSheetInitData
import org.fenvanix.screens.scanner.OpenCodeScannerActivity
import price.SeparatedPriceResolver
import screens.product.adapter.ProductDetailsAdapter
import productdetails.ProductDetailsViewModel
import productdetails.ProductScreenState
import productdetails.ProductViewModel
import productrating.RateBottomSheet
import app.notifications.prompt.NotificationPermissionDialog
import app.resources2.DrawableIds
import app.score.onboarding.ScoreOnboardingViewModel
import product.details.ScanButtonScrollListener
import app.share.CustomShareIntentCreator
import app.tags.TagsInfoDialogFragment
import app.verification.ui.VerificationBottomSheet
import app.product.viewholder.ProductDetailsViewHolder
import ui.imagezoom.ZoomImageDialogFragment

/**
 * Implements RateBottomSheet.RateBottomSheetListener, whose dismissal callback here reloads the
 * rating section.
 */
internal class ProductDetailsFragment : BaseFragment(), RateBottomSheet.RateBottomSheetListener {

    /**
     * Holds the view holder from bindViews until onDestroyView, and is null outside that window.
     */
    private var _binding: ProductDetailsViewHolder? = null

    /**
     * Assigned twice on each showProductContent call: first with an empty section list, then with
     * the real sections.
     */
    private lateinit var adapter: FooterAdapter<Any, ProductDetailsAdapter>

    /**
     * Obtained through activityViewModels, so it is the host activity's instance. Calls made on it
     * here act on activity-level state rather than on this fragment alone.
     */
    private val detailsViewModel: MainFeedViewModel by activityViewModels()

    /**
     * Fails with requireNotNull when read before bindViews or after onDestroyView. This is why
     * every observer below is tied to viewLifecycleOwner rather than to the fragment.
     */
    private val binding: ProductDetailsViewHolder
        get() = requireNotNull(_binding)

    @Inject
    lateinit var deepLinkActivityStarter: DeepLinkActivityStarter

    @Inject
    lateinit var shareIntentCreator: CustomShareIntentCreator

    @Inject
    lateinit var separatedPriceResolver: SeparatedPriceResolver

    @Inject
    lateinit var deeplinkEvaluator: DeeplinkResolver

    @Inject
    lateinit var workManager: WorkManager

    @Inject
    lateinit var exceptionLogger: ExceptionLogger

    /**
     * Source of the main screen state and of product-level events such as scoreLabel, hasMiriZo
     * and productAddedEvent.
     */
    @Inject
    lateinit var viewModel: ProductViewModel

    /**
     * Receives the section clicks forwarded by the adapter and emits the navigation events
     * observed in observeViewModels.
     */
    @Inject
    lateinit var sectionInteractionViewModel: ProductDetailsViewModel

    @Inject
    lateinit var tagsViewModel: ProductTagsViewModel

    @Inject
    lateinit var ratingSectionViewModel: ProductRatingViewModel

    @Inject
    lateinit var locationViewModel: BackgroundLocationDialogViewModel

    /**
     * Imported under an alias because its class name is the same as
     * productdetails.ProductViewModel, which is used for viewModel.
     */
    @Inject
    lateinit var notSupportedProductViewModel: NotSupportedProductViewModel

    @Inject
    lateinit var scoreViewModel: ScoreOnboardingViewModel

    /**
     * Switches the holder to its error view and wires retry to viewModel.onRefresh, so any new
     * outcome arrives through viewState like the first one.
     */
    private fun showError(error: Throwable) {
        binding.showErrorView()
        val errorView = binding.errorView
        errorView.showThrowable(error)
        errorView.setOnRetryClickedListener {
            viewModel.onRefresh()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the app bar layout. The rest of the screen is reached through the
        // ProductDetailsViewHolder built on top of it.
        val viewBinding = AppBarBinding.inflate(inflater, container, false)
        val root = viewBinding.root

        bindViews(viewBinding)

        return root
    }

    override fun onDestroyView() {
        // Cleared before super so the holder does not outlive the view; any later read of binding
        // fails.
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // Safe to call here because onViewCreated, which injects viewModel, always runs before the
        // fragment can pause.
        viewModel.onScreenPaused()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments must carry ProductDetailsInitData under ARGUMENT_PRODUCT_INIT_DATA; a
        // missing entry fails here. The data is then handed to the component factory.
        val data = requireNotNull(requireArguments().getParcelable<ProductDetailsInitData>(ARGUMENT_PRODUCT_INIT_DATA))
        // Injection must come before onCreate and observeViewModels, because both read injected
        // fields. Each onViewCreated builds a new component and injects all fields again.
        injectDependencies(data)
        viewModel.onCreate()

        observeViewModels()
    }

    /**
     * Reloads the rating section state once the rating sheet closes.
     */
    override fun onRatingSheetDismissed() {
        ratingSectionViewModel.reload()
    }

    /**
     * Click handlers are attached before the view models are injected. The lambdas read those
     * fields only when clicked, and by then onViewCreated has injected them.
     */
    private fun bindViews(binding: AppBarBinding) {
        val viewHolder = ProductDetailsViewHolder(binding)
        viewHolder.scanNextProductText.setOnClickListener {
            notSupportedProductViewModel.sendProductEvent()
        }
        // The back button of either toolbar and the report button all end in showAlerts on the
        // shared activity model.
        viewHolder.notSupportedToolbar.setOnBackClickListener {
            detailsViewModel.showAlerts()
        }
        viewHolder.reportButton.setOnClickListener {
            detailsViewModel.showAlerts()
        }
        viewHolder.toolbar.setOnBackClickListener {
            detailsViewModel.showAlerts()
        }
        viewHolder.backButton.setOnClickListener {
            sectionInteractionViewModel.onWarningClick()
        }
        viewHolder.setScoreClickListener {
            scoreViewModel.onConfirmed()
        }
        this._binding = viewHolder
    }

    /**
     * Every observer uses viewLifecycleOwner. Observers are therefore removed when the view is
     * destroyed and registered afresh on the next onViewCreated without piling up.
     */
    private fun observeViewModels() {
        viewModel.viewState.observe(
            viewLifecycleOwner,
            Observer {
                // Each ProductScreenState case picks one outcome. For example, ProductUnknown
                // carrying an ean starts EncourageToAddProductPhotosActivity.startAdd for that ean
                // and does not touch this fragment's views.
                when (it) {
                    is ProductScreenState.Loading -> {
                        binding.showProgress()
                    }

                    is ProductScreenState.ProductSupported -> {
                        // Content is rendered first. The adapter built in showProductContent
                        // receives tagsViewModel.state and ratingSectionViewModel.state before
                        // loadTags and initProduct run on those models.
                        detailsViewModel.showMiriZoMore()
                        showProductContent(it.product, it.sections)
                        tagsViewModel.loadTags()
                        ratingSectionViewModel.initProduct(it.product)
                        sectionInteractionViewModel.setProduct(it.product)
                        locationViewModel.onScreenShown()
                        scoreViewModel.onProductLoaded(it.product)
                    }

                    is ProductScreenState.ProductNotSupported -> {
                        // Shows the panel with the product name and passes the whole state object
                        // on, so the not-supported model can act on it later.
                        binding.showProductNotSupported(it.name)
                        detailsViewModel.showMiriZoMore()
                        notSupportedProductViewModel.setProduct(it)
                    }

                    is ProductScreenState.ProductUnknown -> {
                        detailsViewModel.showAlerts()
                        EncourageToAddProductPhotosActivity.startAdd(requireContext(), it.ean)
                    }

                    is ProductScreenState.ProductInvalid -> {
                        detailsViewModel.showAlerts()
                        ProductErrorActivity.start(requireContext())
                    }

                    is ProductScreenState.ProductFetchError -> {
                        // ProductFetchError is the only state that calls showRankings on the
                        // shared model; showError then offers a retry.
                        detailsViewModel.showRankings()
                        showError(it.error)
                    }
                }
            }
        )

        viewModel.scoreLabel.observe(
            viewLifecycleOwner,
            Observer {
                binding.setScoreText(it)
            }
        )

        viewModel.showNutritionEvent.observe(
            viewLifecycleOwner,
            Observer {
                // The nutrition event reveals the harmful-icon description and the allergens event
                // reveals the positive-icon one. Neither observer hides the text again.
                binding.harmfulIconDescriptionText.makeVisible()
            }
        )

        viewModel.showAllergensEvent.observe(
            viewLifecycleOwner,
            Observer {
                binding.positiveIconDescriptionText.makeVisible()
            }
        )

        viewModel.hasMiriZo.observe(
            viewLifecycleOwner,
            Observer {
                // Both branches open the same verification sheet on click; only the displayed
                // verified or not-verified state differs.
                if (it) {
                    binding.showProductVerified { showVerificationDialog() }
                } else {
                    binding.showProductNotVerified { showVerificationDialog() }
                }
            }
        )

        viewModel.productAddedEvent.observe(
            viewLifecycleOwner,
            Observer {
                // Reporting goes through WorkManager, so the product code and source are queued as
                // work that can run after this screen is gone.
                SendInfoToServerAboutProductHistoryWorker.enqueue(
                    workManager,
                    it.productCode,
                    it.source
                )
            }
        )

        viewModel.showRatingEvent.observe(
            viewLifecycleOwner,
            Observer {
                NotificationPermissionDialog.newInstance().showIfNotStateLost(requireActivity().supportFragmentManager, DIALOG_TAG_PRODUCT_UPLOAD_SUCCESS)
            }
        )

        tagsViewModel.events.observe(
            viewLifecycleOwner,
            Observer {
                // Wraps the tag list and the personalization flag into the init data the tags
                // dialog expects.
                val dialog = TagsInfoDialogFragment.newInstance(
                    TagsInfoBottomSheetInitData(
                        it.tags,
                        it.showPersonalizationEncourage
                    )
                )
                // Shown on the activity's fragment manager, so the dialog belongs to the activity
                // rather than to this fragment.
                dialog.show(requireActivity().supportFragmentManager, FRAGMENT_TAG_DIALOG_TAGS)
            }
        )
        sectionInteractionViewModel.back.observe(
            viewLifecycleOwner,
            Observer {
                binding.productImageShimmerContainer.hideShimmer()
            }
        )
        sectionInteractionViewModel.share.observe(
            viewLifecycleOwner,
            Observer {
                // A missing image URL becomes an empty string, because shareProduct takes a
                // non-null String.
                shareProduct(it.shareText, it.productTitle, it.imageUrl.orEmpty())
            }
        )

        sectionInteractionViewModel.productCode.observe(
            viewLifecycleOwner,
            Observer {
                // Values emitted by productCode are opened as deep links through
                // deepLinkActivityStarter.
                openDeepLink(deepLink = it)
            }
        )

        sectionInteractionViewModel.openProduct.observe(
            viewLifecycleOwner,
            Observer {
                ZoomImageDialogFragment.newInstance(it.imageUrl).show(requireActivity().supportFragmentManager, FRAGMENT_TAG_PRODUCT_ZOOM)
            }
        )

        sectionInteractionViewModel.ingredientList.observe(
            viewLifecycleOwner,
            Observer {
                detailsViewModel.openIngredientList(it)
            }
        )
        sectionInteractionViewModel.reload.observe(
            viewLifecycleOwner,
            Observer {
                // Opens the improve flow for the current product with its code, the
                // category-confirmed flag and the report category type.
                EncourageToAddProductPhotosActivity.startImprove(
                    requireContext(),
                    it.code,
                    it.categoryConfirmed,
                    it.category.reportCategoryType
                )
            }
        )
        sectionInteractionViewModel.exitConfirmation.observe(
            viewLifecycleOwner,
            Observer {
                ExitConfirmationFragment.newInstance(it).show(requireActivity().supportFragmentManager, EXIT_CONFIRMATION_FRAGMENT_TAG)
            }
        )
        sectionInteractionViewModel.nutrient.observe(
            viewLifecycleOwner,
            Observer {
                // Passes all nutrient values together with the id of the clicked nutrient to the
                // shared model.
                detailsViewModel.openRaldeDex(it.nutrientValues, it.clickedNutrientId)
            }
        )
        sectionInteractionViewModel.recommendation.observe(
            viewLifecycleOwner,
            Observer {
                // Both this event and the not-supported result below open the code scanner.
                OpenCodeScannerActivity.start(requireContext())
            }
        )
        sectionInteractionViewModel.alternative.observe(
            viewLifecycleOwner,
            Observer {
                // The opened product gets Alternatives as its history source and ALTERNATIVES as
                // its product source.
                detailsViewModel.openProductDetails(
                    it.ean,
                    ProductHistorySource.Alternatives,
                    ProductSource.ALTERNATIVES
                )
            }
        )
        sectionInteractionViewModel.related.observe(
            viewLifecycleOwner,
            Observer {
                detailsViewModel.openMiriZoMore(it.ean)
            }
        )

        locationViewModel.dialogEvent.observe(
            viewLifecycleOwner,
            Observer {
                // showIfNotStateLost is used for this dialog, the notification dialog and the
                // verification sheet, while the other dialogs call show directly.
                LocationPermissionDialog.newInstance().showIfNotStateLost(
                    requireActivity().supportFragmentManager,
                    ARG_DIALOG_TAG_LOCATION_REQUEST
                )
            }
        )

        scoreViewModel.showEvents.observe(
            viewLifecycleOwner,
            Observer {
                // Dismissal only reports to the view model. The onboarding is hidden by the state
                // observer below, which hides it on any emitted value.
                binding.showScoreOnboardingAndSetOnClickListener {
                    scoreViewModel.onDismissed()
                }
            }
        )

        scoreViewModel.state.observe(
            viewLifecycleOwner,
            Observer {
                binding.hideScoreOnboarding()
            }
        )

        scoreViewModel.message.observe(
            viewLifecycleOwner,
            Observer {
                this.openDeepLink(it)
            }
        )

        ratingSectionViewModel.navigation.observe(
            viewLifecycleOwner,
            Observer {
                // The sheet is created with the deeplink carried by the navigation event.
                RateBottomSheet
                    .newInstance(it.deeplink)
                    .show(requireActivity().supportFragmentManager, FRAGMENT_TAG_PRODUCT_RATING_DIALOG)
            }
        )

        notSupportedProductViewModel.result.observe(
            viewLifecycleOwner,
            Observer {
                OpenCodeScannerActivity.start(requireContext())
            }
        )
    }

    /**
     * With a URL, the shimmer runs while Coil loads and the zoom icon is shown. Without one, the
     * placeholder is set directly, the shimmer stops, and the zoom icon becomes INVISIBLE, so it
     * still keeps its layout space.
     */
    private fun bindProductImage(
        container: ShimmerFrameLayout,
        imageView: ImageView,
        zoomIcon: ImageView,
        imageUrl: String?
    ) {
        if (imageUrl != null) {
            container.showShimmer(true)

            imageView.loadImage(imageUrl)
            zoomIcon.visibility = View.VISIBLE
        } else {
            imageView.setImageResource(DrawableIds.placeholderImage)
            container.hideShimmer()
            zoomIcon.visibility = View.INVISIBLE
        }
    }

    /**
     * loading an image by url
     * @param url address of image to load
     */
    private fun ImageView.loadImage(url: String) {
        // Uses Coil's shared image loader for this context. The placeholder and the error image
        // are the same drawable, so a failed load looks like the no-URL case.
        val imageLoader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(url)
            .target(this)
            .placeholder(DrawableIds.placeholderImage)
            .error(DrawableIds.placeholderImage)
            .listener(object : ImageRequest.Listener {
                // The start and cancel callbacks do nothing; only the error and success callbacks
                // call into the view model.
                override fun onStart(request: ImageRequest) {
                }

                override fun onCancel(request: ImageRequest) {
                }

                // The error and success callbacks make the same call, so the follow-up is the same
                // whatever the outcome of the load.
                override fun onError(request: ImageRequest, result: ErrorResult) {
                    sectionInteractionViewModel.onBackPressed()
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    sectionInteractionViewModel.onBackPressed()
                }
            })
            .build()
        // Enqueueing returns at once; the image and the listener callbacks arrive later.
        imageLoader.enqueue(request)
    }

    private fun injectDependencies(data: ProductDetailsInitData) {
        // Builds a product-details subcomponent from the application component, seeds it with the
        // init data and injects this fragment's @Inject fields.
        getApplicationComponent()
            .productDetailsComponent()
            .getComponentFactory()
            .withInitData(data)
            .create()
            .inject(this)
    }

    private fun shareProduct(
        shareText: String,
        productTitle: String,
        imageUrl: String
    ) {
        // The intent is created inside a coroutine in the fragment's lifecycleScope. That scope
        // follows the fragment's lifecycle, not the view's, and startActivity runs only once
        // creation returns.
        lifecycleScope.launch {
            val intent = shareIntentCreator.createShareIntentWithThumbnailAndTitle(
                requireContext(),
                shareText,
                productTitle,
                imageUrl
            )

            startActivity(intent)
        }
    }

    private fun showProductContent(
        product: ProductWithUserFlags,
        sections: List<Any>
    ) {
        // Reads the holder into a local once, so this method fails at this point if the view is
        // already gone.
        val binding = binding
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        // An empty adapter is attached first so the decoration can be built from its manager.
        adapter = FooterAdapter(binding.recyclerView.layoutManager, createAdapter(sections = emptyList()))
        binding.recyclerView.adapter = adapter
        // The decoration receives the orientation, the delegates manager of the empty adapter, and
        // BaseProductInfo as the only class in its list.
        binding.recyclerView.addItemDecoration(DecoratorFactory.createDecoration(
            requireContext(),
            layoutManager.orientation,
            adapter.adapter.delegatesManager,
            listOf(
                BaseProductInfo::class.java
            )
        ))

        binding.productImageShimmerContainer.setOnClickListener {
            sectionInteractionViewModel.onImageClick()
        }

        // The name uses the non-grey style unless viewAttributes.isGrayName is set.
        binding.setProductName(product.name, !product.viewAttributes.isGrayName)
        // If there is no top product, the percent passed is null; the click still goes to
        // onTopProductClick.
        binding.setTopProduct({ sectionInteractionViewModel.onTopProductClick() }, product.recommendation.topProduct?.percent)
        // The progress and the numeric score get the same value, max and color. For example, a
        // score of 7 out of 10 is passed as 7 and 10 to both calls.
        binding.setScoreProgress(product.score.value, product.score.max, product.score.color)
        binding.setScoreValue(product.score.value, product.score.max, product.score.color)
        bindProductImage(
            binding.productImageShimmerContainer,
            binding.productImage,
            binding.zoomIcon,
            product.image?.url
        )
        // The scroll listener is given the section model's visibleState so that scrolling can
        // update it.
        binding.nestedScrollView.setOnScrollChangeListener(
            ScanButtonScrollListener(
                sectionInteractionViewModel.visibleState
            )
        )
        // Content is shown only after the name, score, image and listeners are set.
        binding.showContent()

        binding.loadBadgeImage(product.badgeImage?.url)

        // A second FooterAdapter built with the actual sections replaces the empty one. The
        // decoration added above stays attached to the RecyclerView.
        adapter = FooterAdapter(binding.recyclerView.layoutManager, createAdapter(sections = sections))
        binding.recyclerView.adapter = adapter

        binding.shareImage.setOnClickListener {
            sectionInteractionViewModel.onShareClick()
        }
    }

    private fun openDeepLink(deepLink: String) {
        deepLinkActivityStarter.start(requireContext(), deepLink)
    }

    /**
     * Both hasMiriZo branches open the verification sheet through this method.
     */
    private fun showVerificationDialog() {
        VerificationBottomSheet.newInstance().showIfNotStateLost(requireActivity().supportFragmentManager, VERIFICATION_DIALOG_FRAGMENT_TAG)
    }

    /**
     * The lambdas are passed by position, so their order must match the parameter order of
     * ProductDetailsAdapter's constructor. Each one forwards a single interaction to the section,
     * rating or tags view model. The resolvers, the logger and the two state objects are passed
     * through unchanged.
     */
    private fun createAdapter(sections: List<Any>): ProductDetailsAdapter {
        return ProductDetailsAdapter(
            requireContext(),
            sections,
            {
                sectionInteractionViewModel.onAlternativeClick(it)
            },
            {
                sectionInteractionViewModel.onNutrientClick(it)
            },
            {
                sectionInteractionViewModel.onNutrientsOpened()
            },
            {
                sectionInteractionViewModel.onIngredientsClick()
            },
            {
                sectionInteractionViewModel.onAddClick()
            },
            {
                sectionInteractionViewModel.onRelatedProductsOpened()
            },
            {
                sectionInteractionViewModel.onRelatedProductClick(it)
            },
            {
                sectionInteractionViewModel.onRelatedProductShown(it)
            },
            {
                sectionInteractionViewModel.onSectionViewed(it)
            },
            {
                sectionInteractionViewModel.onReadMoreClick()
            },
            {
                sectionInteractionViewModel.onReportProductClick()
            },
            {
                sectionInteractionViewModel.onInternalShopClick(it)
            },
            {
                sectionInteractionViewModel.onExternalShopClick(it)
            },
            separatedPriceResolver,
            deeplinkEvaluator,
            ratingSectionViewModel.state,
            {
                ratingSectionViewModel.onProductRatingPressed(it)
            },
            {
                ratingSectionViewModel.onProductObmeTixButtonPressed(it)
            },
            tagsViewModel.state,
            { tags, tag ->
                tagsViewModel.onTagClicked(tags, tag)
            },
            {
                sectionInteractionViewModel.onPromotedManufacturerClick(it)
            },
            exceptionLogger,
            {
                tagsViewModel.reportError()
            },
            {
                sectionInteractionViewModel.onOpenProduct(it)
            },
            {
                sectionInteractionViewModel.onTopProductSecondaryClick()
            }
        )
    }

    /**
     * The tags identify each dialog in the fragment manager, and ARGUMENT_PRODUCT_INIT_DATA is the
     * key onViewCreated reads the init data from.
     */
    companion object {

        private const val ARGUMENT_PRODUCT_INIT_DATA = "productInitData"
        private const val DIALOG_TAG_PRODUCT_UPLOAD_SUCCESS = "product_uploaded_successfully_dialog"
        private const val FRAGMENT_TAG_DIALOG_TAGS = "TAGS_INFO_DIALOG_FRAGMENT_TAG"
        private const val FRAGMENT_TAG_PRODUCT_ZOOM = "product_zoom_tag"
        private const val EXIT_CONFIRMATION_FRAGMENT_TAG = "EXIT_CONFIRMATION_FRAGMENT_TAG"
        private const val ARG_DIALOG_TAG_LOCATION_REQUEST = "location_request_tag"
        private const val FRAGMENT_TAG_PRODUCT_RATING_DIALOG = "PRODUCT_RATING_DIALOG_FRAGMENT_TAG"
        private const val VERIFICATION_DIALOG_FRAGMENT_TAG = "VERIFICATION_DIALOG_FRAGMENT_TAG"
    }
}
