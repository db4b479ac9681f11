/*
 * Shows a scrollable main feed whose sections come from a fragment-scoped view model, switching
 * between loading, error and content states. View references exist only between onCreateView and
 * onDestroyView, so the views and binding accessors throw if read outside that window. Feed state,
 * navigation events, brand positions and notification prompts arrive through LiveData observed in
 * onViewCreated, and every tap or impression in the adapter is passed back as a method reference
 * on that same view model. A second view model, shared with the host activity, opens product
 * details and toggles an overlay, while a third drives the profile icon and profile navigation.
 */
package org.fenvanix.screens.mainfeed

import android.Manifest.permission.POST_NOTIFICATIONS
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import app.viewmodel.ActivityFactoryLambda
import utils.BaseFragment
import app.databinding.CollapsingHeaderBinding
import deeplink.DeepLinkActivityStarter
import app.extensions.makeInvisible
import app.extensions.makeVisible
import app.extensions.openAppSettings
import app.mainfeed.adapter.MainFeedAdapter
import app.mainfeed.adapter.MainFeedAdapterFactory
import adapters.FooterAdapter
import app.home.FeatureFlagValues
import app.home.MainFeedView
import app.home.ProfileMenuViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.mainfeed.MainFeedViewModel as MainViewModel
import app.notification.NotificationPrivilegeGrantedInfoGetter
import org.fenvanix.api.model.ProductSource
import org.fenvanix.history.ProductHistorySource
import org.fenvanix.screens.profile.ProfileActivity
import permissions.PermissionChecks
import org.fenvanix.R
import app.location.VersionChecker
import ui.holder.AutoScrollViewHolder as MainFeedBrandsSectionViewHolder
import ui.imagezoom.ZoomImageDialogFragment

class MainFeedFragment : BaseFragment() {
    @Inject
    lateinit var deepLinkActivityStarter: DeepLinkActivityStarter

    /**
     * Scoped to the host activity, so fragments of that activity using the same owner and factory
     * share one instance; first access needs the fragment to be attached because of
     * requireActivity.
     */
    private val productViewModel: MainViewModel by viewModels(
        ownerProducer = { requireActivity() },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
    )

    @Inject
    lateinit var brandsMainFeedSectionSettings: FeatureFlagValues

    @Inject
    lateinit var viewModelFactory: MainFeedViewModel.Factory

    @Inject
    lateinit var notificationPrivilegeDialogSeenInfoGetter: NotificationPrivilegeGrantedInfoGetter

    @Inject
    lateinit var versionValidator: VersionChecker

    /**
     * The factory ignores key, modelClass and the SavedStateHandle and returns what the injected
     * factory builds, cast unchecked to T, so viewModelFactory must already be injected on first
     * access, which onAttach ensures.
     */
    private val feedViewModel: MainFeedViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(this, arguments) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    return viewModelFactory.create() as T
                }
            }
        }
    )

    /**
     * Scoped to this fragment, but its factory is obtained from the host activity.
     */
    private val brandsViewModel: ProfileMenuViewModel by viewModels(
        ownerProducer = { this },
        extrasProducer = { defaultViewModelCreationExtras },
        factoryProducer = { ActivityFactoryLambda(requireActivity())() }
    )

    /**
     * Set in onCreateView and cleared in onDestroyView; the checkNotNull getter throws
     * IllegalStateException if a callback reads it while no view exists.
     */
    private var viewsOrNull: MainFeedView? = null
    private val views get() = checkNotNull(viewsOrNull)

    private var bindingOrNull: CollapsingHeaderBinding? = null
    private val binding get() = checkNotNull(bindingOrNull)

    /**
     * Feed-list indices of the last reported brand sections; starts empty, so onPause before any
     * emission stops nothing.
     */
    private var brandIds = listOf<Int>()

    /**
     * Registered as a property initializer, which the Activity Result API needs before the
     * fragment reaches the created state; the callback turns the user's answer into accept or
     * dismiss.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                feedViewModel.onNotificationPromptAccepted()
            } else {
                feedViewModel.onNotificationPromptDismissed()
            }
        }

    /**
     * POST_NOTIFICATIONS exists only from API 33, and the annotation silences the lint warning
     * about using it.
     */
    @SuppressLint("InlinedApi")
    private fun requestNotificationPermission() {
        notificationPermissionLauncher.launch(POST_NOTIFICATIONS)
    }

    /**
     * A blank header whose minimum height comes from a dimension resource, pushing the first
     * section down and adding to the header count that refreshBrandSections offsets by.
     */
    private fun createTopSpacerView() = View(requireContext()).apply {
        minimumHeight = context.resources.getDimensionPixelSize(R.dimen.main_feed_top_spacing)
    }

    private fun showProductZoom(productUrl: String) {
        ZoomImageDialogFragment.newInstance(productUrl).show(
            requireActivity().supportFragmentManager,
            PRODUCT_ZOOM_DIALOG_TAG
        )
    }

    /**
     * Builds a fresh adapter on each call, using the RecyclerView's current layout manager; the
     * two feature flag values are passed through unchanged.
     */
    private fun buildSectionsAdapter(sections: List<FeedSection>): FooterAdapter<Any, MainFeedAdapter> =
        FooterAdapter(
            views.recyclerView.layoutManager,
            MainFeedAdapter(
                sections,
                brandsMainFeedSectionSettings.refreshInterval,
                brandsMainFeedSectionSettings.sessionTimeout,
                feedViewModel::onGraphicTileClicked,
                feedViewModel::onGraphicTileViewed,
                feedViewModel::onProductGraphicAdClicked,
                feedViewModel::onProductGraphicAdViewed,
                feedViewModel::onProductClicked,
                feedViewModel::onProductsButtonClicked,
                feedViewModel::onSectionViewed,
                feedViewModel::onPageClicked,
                feedViewModel::onPagesTitleClicked,
                feedViewModel::onBrandClicked,
                feedViewModel::onBrandViewed,
                feedViewModel::onTileClicked,
                feedViewModel::onTileViewed,
                feedViewModel::onGraphicAdClicked,
                feedViewModel::onProductGraphicAdViewed,
                feedViewModel::onBrandsSectionLeft,
                feedViewModel::onEncouragementClicked,
                feedViewModel::onEncouragementViewed,
                feedViewModel::onGraphicClicked,
                feedViewModel::onGraphicViewed,
                feedViewModel::onFullWidthAdClicked,
                feedViewModel::onFullWidthAdViewed,
                feedViewModel::onUrlOpened,
                feedViewModel::onSectionDisplayed
            ) {
                // The trailing lambda reports the prompt state: on Android 13 and later it passes
                // true only when the permission is denied and isPrivilegeGranted returns true, and
                // below that it always passes true.
                if (versionValidator.isAtLeastAndroid13()) {
                    val deniedAfterDialog = PermissionChecks.isPermissionDenied(
                        requireActivity(), POST_NOTIFICATIONS
                    ) && notificationPrivilegeDialogSeenInfoGetter.isPrivilegeGranted()

                    feedViewModel.onNotificationPromptResult(deniedAfterDialog)
                } else {
                    feedViewModel.onNotificationPromptResult(true)
                }
            }
        ).apply { addHeader(createTopSpacerView()) }

    private fun renderState(feedState: FeedUiState) = when (feedState) {
        is FeedUiState.ErrorState -> {
            // The shared overlay is hidden while the error view shows, and shown again on success.
            productViewModel.hideOverlay()
            views.showError(feedState.error)
        }
        is FeedUiState.LoadingState -> views.showLoading()
        is FeedUiState.SuccessState -> {
            productViewModel.showOverlay()
            // Refreshing here lets the profile icon visibility follow each successful load through
            // the showMyProfileIcon observer.
            brandsViewModel.refreshShowMyProfileIcon()
            showSections(feedState.mainFeedSections)
            // The second argument false expands the header without animation, so each new section
            // list starts with the header fully open.
            binding.appBar.setExpanded(true, false)
        }
    }

    private fun showSections(sections: List<FeedSection>) {
        val adapter = buildSectionsAdapter(sections)
        // showSections runs on every success state and replaces the adapter, so checking the count
        // keeps the decoration from being added again; it keeps the delegates manager of the
        // adapter present when it was first added.
        if (views.recyclerView.itemDecorationCount == 0) {
            views.recyclerView.addItemDecoration(
                MainFeedAdapterFactory().createAdapter(
                    requireContext(),
                    binding.recyclerView.layoutManager as LinearLayoutManager,
                    adapter.adapter.delegatesManager
                )
            )
        }
        // Setting a new adapter drops the previous one and its bound view holders.
        views.recyclerView.adapter = adapter
        views.showContent()
    }

    /**
     * Stops auto-scroll on brand sections at the last reported visible positions, each shifted past
     * the adapter's header views. Positions with no bound holder give null and are skipped.
     */
    private fun refreshBrandSections() {
        // Falls back to 0 when there is no adapter or it is not a FooterAdapter. Example: with one
        // header, brand index 3 maps to adapter position 4.
        val headerCount = (views.recyclerView.adapter as? FooterAdapter<*, *>)?.headerCount() ?: 0
        brandIds.forEach { sectionIndex ->
            views.recyclerView.findViewHolderForAdapterPosition(sectionIndex + headerCount)?.let { holder ->
                (holder as MainFeedBrandsSectionViewHolder).stopAutoScroll()
            }
        }
    }

    private fun observeViewModels() {
        // Observing with viewLifecycleOwner stops delivery at onDestroyView and lets onViewCreated
        // register again without duplicate observers.
        feedViewModel.stateLiveData.observe(viewLifecycleOwner, ::renderState)
        // The event's value is passed on as the product EAN, always tagged as coming from the main
        // screen.
        feedViewModel.productEventsLiveData.observe(viewLifecycleOwner) { event ->
            productViewModel.openProductDetails(
                productEan = event.value,
                historySource = ProductHistorySource.Other,
                productSource = ProductSource.MAIN_SCREEN
            )
        }
        feedViewModel.linkEventsLiveData.observe(viewLifecycleOwner) { event ->
            deepLinkActivityStarter.start(requireContext(), event.value)
        }
        feedViewModel.visibleBrandPositionsLiveData.observe(viewLifecycleOwner) {
            // These values are indices in the feed list; refreshBrandSections adds the header views.
            brandIds = it
        }
        feedViewModel.urlEventsLiveData.observe(viewLifecycleOwner) { event ->
            showProductZoom(event.value)
        }
        brandsViewModel.showMyProfileIcon.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible) views.myProfileIcon.makeVisible() else views.myProfileIcon.makeInvisible()
        }
        brandsViewModel.deeplink.observe(viewLifecycleOwner) {
            deepLinkActivityStarter.start(requireContext(), it.value)
        }
        brandsViewModel.showInfo.observe(viewLifecycleOwner) {
            ProfileActivity.start(requireContext())
        }
        // Toggle events start the system notification permission request through the launcher.
        feedViewModel.toggleEventsLiveData.observe(viewLifecycleOwner) {
            requestNotificationPermission()
        }
        // Scroll events open the app's system settings screen rather than scrolling the feed.
        feedViewModel.scrollEventsLiveData.observe(viewLifecycleOwner) {
            requireActivity().openAppSettings()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CoordinatorLayout =
        CollapsingHeaderBinding.inflate(inflater, container, false).also {
            // Both fields are set before the root is returned, so onViewCreated can already use
            // views and binding.
            viewsOrNull = MainFeedView(it)
            bindingOrNull = it
        }.root

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected fields are ready before any later
        // callback creates feedViewModel from viewModelFactory.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        // Clearing these keeps the fragment from holding the old view hierarchy while it lives
        // without a view, for example on the back stack.
        viewsOrNull = null
        bindingOrNull = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.stateErrorView.setOnRetryClickedListener {
            feedViewModel.onRetry()
        }
        views.myProfileIcon.setOnClickListener {
            brandsViewModel.onMyProfileClicked()
        }
        views.openProfileButton.setOnClickListener {
            brandsViewModel.onInfoClicked()
        }
        observeViewModels()
    }

    override fun onPause() {
        super.onPause()
        // Stops brand auto-scroll whenever the screen pauses, using the positions last reported by
        // the view model.
        refreshBrandSections()
    }

    override fun onResume() {
        // Asks for a refresh on every resume, including the first after creation, before the
        // superclass runs.
        feedViewModel.onRefresh()
        super.onResume()
    }

    companion object {
        /**
         * Tag under which the zoom dialog is shown in the activity's fragment manager.
         */
        private const val PRODUCT_ZOOM_DIALOG_TAG = "product_zoom_tag"
    }
}
