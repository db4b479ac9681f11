/*
 * Drives the main feed screen by loading API sections and ads in parallel, turning them into a
 * list of FeedSection items, and publishing that list through LiveData together with the positions
 * of brand sections. Each load callback stores its result and a status in fields, then calls
 * setMainFeedStatuses. That method publishes a list only after sections have succeeded and the ads
 * call has ended, whether it succeeded or failed. User actions arrive through the on… methods,
 * which record analytics events, call ad tracking objects and push navigation events. Several view
 * callbacks remove their item from the published list, so they need a feed to have been shown
 * first.
 */
package org.fenvanix.screens.mainfeed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import home.LinkEvent
import app.home.MainFeedFetchException
import app.home.SectionState
import app.home.MainFeedRepository
import home.ProductEvent
import app.home.SectionIndexFinder
import home.UrlEvent
import app.lifecycle.events.SingleLiveEvent
import app.crashlytics.ExceptionLogger
import app.mainfeed.tracking.BrandImpressionTracker
import app.mainfeed.tracking.MainFeedSectionViewTracker
import app.prilador.CarouselItemTracker
import app.prilador.FullWidthGraphicItemTracker
import app.prilador.GraphicItemTracker
import app.prilador.MainFeedAd
import app.prilador.PrilaDorRepository
import app.notification.NotificationPrivilegeGrantedHandler
import app.notification.NotificationPrivilegeGrantedInfoSaver
import prompt.NotificationPromptAccepted
import prompt.NotificationPromptDeclined
import app.personalization.PersonalizationEncourageClickEvent
import app.lorriria.BrandClickEvent
import app.lorriria.ButtonClickEvent
import app.lorriria.GraphicAdClickEvent
import app.lorriria.GraphicClickEvent
import app.lorriria.ListSectionButtonClickEvent
import app.lorriria.ListSectionClickEvent
import app.lorriria.ProductClickEvent
import app.lorriria.TileClickEvent
import app.lorriria.TileViewEvent
import app.jaltador.SaveVisitedArticleUseCase
import analytics2.CompositeEventTracker
import analytics5.NotificationPermissionConfirmedEvent
import analytics5.NotificationPermissionDeniedEvent
import analytics5.EventSource
import analytics5.NotificationPermissionPopupShowEvent
import errors.ErrorMapper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import mainfeed.converters.MainFeedSectionsConverter
import org.fenvanix.api.model.MainScreenApiSection

/**
 * Takes every collaborator through the constructor and holds no other dependencies, so its
 * instances come from the nested Factory.
 */
class MainFeedViewModel(
    private val getMainScreenApiSectionsUseCase: MainFeedRepository,
    private val getPrilaDorUseCase: PrilaDorRepository,
    private val mainFeedSectionViewEventTracker: MainFeedSectionViewTracker,
    private val appTracker: CompositeEventTracker,
    private val graphicAdMainScreenTrackingUrlCaller: GraphicItemTracker,
    private val mainFeedSectionsConverter: MainFeedSectionsConverter,
    private val mainFeedSectionsCreator: SectionState,
    private val brandsSectionsPositionsExtractor: SectionIndexFinder,
    private val brandsSectionsEventTracker: BrandImpressionTracker,
    private val brandAdMainScreenTrackUrlCaller: CarouselItemTracker,
    private val saveVisitedArticleUseCase: SaveVisitedArticleUseCase,
    private val exceptionLogger: ExceptionLogger,
    private val standardErrorConverter: ErrorMapper,
    private val fullWidthTrackUrlCaller: FullWidthGraphicItemTracker,
    private val notificationPermissionPromptSeenInfoSaver: NotificationPrivilegeGrantedInfoSaver,
    private val notificationAvailabilityUpdater: NotificationPrivilegeGrantedHandler,
) : ViewModel() {

    /**
     * Holds both Rx subscriptions from loadSections and loadAds, so onCleared can dispose them
     * together.
     */
    private val disposables = CompositeDisposable()
    private val _stateLiveData = MutableLiveData<FeedUiState>()
    val stateLiveData: LiveData<FeedUiState> get() = _stateLiveData
    /**
     * Navigation and prompt outcomes go out through SingleLiveEvent objects, kept apart from the
     * persistent state and brand-position streams.
     */
    private val _productEventsLiveData = SingleLiveEvent<ProductEvent>()
    val productEventsLiveData: LiveData<ProductEvent> get() = _productEventsLiveData
    private val _linkEventsLiveData = SingleLiveEvent<LinkEvent>()
    val linkEventsLiveData: LiveData<LinkEvent> get() = _linkEventsLiveData
    private val _urlEventsLiveData = SingleLiveEvent<UrlEvent>()
    val urlEventsLiveData: LiveData<UrlEvent> get() = _urlEventsLiveData
    private val _toggleEventsLiveData = SingleLiveEvent<NotificationPromptDeclined>()
    val toggleEventsLiveData: LiveData<NotificationPromptDeclined> get() = _toggleEventsLiveData
    private val _visibleBrandPositionsLiveData = MutableLiveData<List<Int>>()
    val visibleBrandPositionsLiveData: LiveData<List<Int>> get() = _visibleBrandPositionsLiveData
    private val _scrollEventsLiveData = SingleLiveEvent<NotificationPromptAccepted>()
    val scrollEventsLiveData: LiveData<NotificationPromptAccepted> get() = _scrollEventsLiveData
    private var feedShownOnce = false
    /**
     * Results of the two requests are cached here, because whichever callback finishes second
     * needs the other's data to build the feed.
     */
    private var sections: List<MainScreenApiSection>? = null
    private var ads: List<MainFeedAd>? = null
    private var feedItems: List<FeedSection>? = null
    /**
     * The two statuses act as a gate. For example, if sections succeed while ads are still
     * RetryFeed, nothing is published; when ads later succeed and set ClearFeed, the merged list
     * is published.
     */
    private var sectionsStatus: MainFeedNativeContentStatus? = null
    private var mainFeedStatus: FeedEvent? = null

    /**
     * Only delegates to addFeedItem, so every viewed callback that calls it removes that item from
     * the current list.
     */
    private fun addAdItem(section: FeedSection) {
        addFeedItem(section)
    }

    private fun addFeedItem(section: FeedSection) {
        // Throws if no feed has been published yet, because feedItems is only set by
        // setMainFeedStatuses or by this method. Each call takes the section (an image that failed to
        // load, a closed card) out of the feed.
        val updatedItems = requireNotNull(feedItems) - section
        // The list minus an element drops its first equal occurrence: [A, B, C] - B gives [A, C].
        // If the section is not present, the same list is republished unchanged.
        feedItems = updatedItems
        _stateLiveData.value = FeedUiState.SuccessState(updatedItems)
        // Removing changes the list, so the brand positions are recomputed against the new list.
        _visibleBrandPositionsLiveData.value =
            brandsSectionsPositionsExtractor.findSectionIndices(updatedItems)
    }

    // Publishes the feed once the sections are loaded: merged with ads when these loaded, converted alone when they failed.
    private fun setMainFeedStatuses() {
        // Runs on viewModelScope, which is bound to the main thread, so the LiveData value setters
        // below run there.
        viewModelScope.launch {
            // While sections are still LoadingState, nothing is published and the LoadingState set
            // by loadContent stays on screen.
            if (sectionsStatus != MainFeedNativeContentStatus.SuccessState) {
                if (sectionsStatus is MainFeedNativeContentStatus.Error) {
                    _stateLiveData.value =
                        FeedUiState.ErrorState((sectionsStatus as MainFeedNativeContentStatus.Error).error)
                }
                return@launch
            }
            // ClearFeed means the ads loaded, so they are merged with the sections. RefreshFeed
            // means the ads failed, so the sections are converted alone. RetryFeed means the ads
            // are still pending, so this call returns and the ads callback runs the method again.
            val updatedItems = when (mainFeedStatus) {
                FeedEvent.ClearFeed -> mainFeedSectionsCreator.mergeSections(sections, ads)
                FeedEvent.RefreshFeed -> {
                    // A local copy shadows the field. requireNotNull holds here because
                    // loadSections stores sections before it sets SuccessState.
                    val sections = requireNotNull(sections)
                    mainFeedSectionsConverter.convertToMainFeedSections(sections)
                }

                else -> return@launch
            }
            // Caching the list here gives addFeedItem a base list to remove items from.
            feedItems = updatedItems
            _stateLiveData.value = FeedUiState.SuccessState(updatedItems)
            _visibleBrandPositionsLiveData.value =
                brandsSectionsPositionsExtractor.findSectionIndices(updatedItems)
        }
    }

    private fun postLinkEvent(url: String) {
        _linkEventsLiveData.value = LinkEvent(url)
    }

    /**
     * Calls trackImpression for graphic ads and full-width graphic ads only. Every other section
     * type passes through with no ad tracking call.
     */
    private fun trackAdClick(section: FeedSection) {
        if (section is FeedSection.Banner.GraphicAd) {
            graphicAdMainScreenTrackingUrlCaller.trackImpression(section)
        } else if(section is FeedSection.Banner.FullWidthGraphicAd) {
            fullWidthTrackUrlCaller.trackImpression(section)
        }
    }

    fun onBrandClicked(brand: FeedSection.Banner.BannerBrand) {
        // With a null deeplink, nothing happens: no navigation and no tracking.
        brand.deeplink?.let {
            postLinkEvent(it)
            if (brand is FeedSection.Banner.BannerBrand.Brand) {
                appTracker.track(
                    BrandClickEvent(
                        imageInternalName = brand.imageInternalName,
                        sectionName = brand.sectionName
                    )
                )
            } else if (brand is FeedSection.Banner.BannerBrand.BrandAd) {
                // Brand ads get both the tracking URL call and an analytics event marked
                // fromCarousel = true. Plain brands get only a BrandClickEvent.
                brandAdMainScreenTrackUrlCaller.trackClick(brand)
                appTracker.track(
                    GraphicAdClickEvent(
                        sectionUuid = brand.sectionUuid,
                        fromCarousel = true,
                        fullWidth = false
                    )
                )
            }
        }
    }

    fun onGraphicAdClicked(graphicAd: FeedSection.Banner.BrandGraphic) {
        graphicAd.deeplink?.let {
            postLinkEvent(it)
            appTracker.track(
                BrandClickEvent(
                    imageInternalName = graphicAd.imageInternalName,
                    sectionName = graphicAd.sectionName
                )
            )
        }
    }

    fun onBrandViewed(brand: FeedSection.Banner.BannerBrand) {
        brandsSectionsEventTracker.trackBrandImpression(brand)
    }

    fun onBrandsSectionLeft() {
        brandsSectionsEventTracker.clearSeenBrands()
    }

    fun onProductsButtonClicked(productsButton: FeedSection.ProductsButton) {
        appTracker.track(
            ButtonClickEvent(
                sectionUuid = productsButton.sectionUuid,
                sectionName = productsButton.sectionName
            )
        )
        postLinkEvent(productsButton.deeplink)
    }

    /**
     * Acceptance pushes a scroll event. Refusal pushes a toggle event, records the prompt through
     * the saver and tracks a popup-shown event for the main screen.
     */
    fun onNotificationPromptResult(granted: Boolean) {
        if (granted) {
            _scrollEventsLiveData.value = NotificationPromptAccepted
            feedShownOnce = true
        } else {
            _toggleEventsLiveData.value = NotificationPromptDeclined
            notificationPermissionPromptSeenInfoSaver.markPrivilegeGranted()
            appTracker.track(NotificationPermissionPopupShowEvent(EventSource.MainScreen))
        }
    }

    fun onFullWidthAdClicked(fullWidthGraphicAd: FeedSection.Banner.FullWidthGraphicAd) {
        // The analytics event and the click tracking URL fire even when the deeplink is null.
        // Navigation is the only step skipped.
        fullWidthGraphicAd.deeplink?.let(::postLinkEvent)
        appTracker.track(
            GraphicAdClickEvent(
                sectionUuid = fullWidthGraphicAd.sectionUuid,
                fromCarousel = false,
                fullWidth = true
            )
        )
        fullWidthTrackUrlCaller.trackClick(fullWidthGraphicAd)
    }

    fun onFullWidthAdViewed(fullWidthGraphicAd: FeedSection.Banner.FullWidthGraphicAd) {
        // Viewing removes this ad from the list, with the brand positions recomputed.
        addAdItem(fullWidthGraphicAd)
    }

    fun onGraphicClicked(graphic: FeedSection.Banner.FullWidthGraphic) {
        graphic.deeplink?.let(::postLinkEvent)
        appTracker.track(
            GraphicClickEvent(
                sectionUuid = graphic.sectionUuid,
                sectionName = graphic.sectionName,
                fullWidth = true
            )
        )
    }

    fun onGraphicViewed(graphic: FeedSection.Banner.FullWidthGraphic) {
        addAdItem(graphic)
    }

    fun onProductGraphicAdClicked(graphicAd: FeedSection.Banner.GraphicAd) {
        // Navigates with clickUri rather than deeplink. The tracker call and the analytics event
        // both run even when clickUri is null.
        graphicAd.clickUri?.let(::postLinkEvent)
        graphicAdMainScreenTrackingUrlCaller.trackClick(graphicAd)
        appTracker.track(
            GraphicAdClickEvent(
                sectionUuid = graphicAd.sectionUuid,
                fromCarousel = false,
                fullWidth = false
            )
        )
    }

    /**
     * Accepts any Banner, so any banner subtype can be removed through this path.
     */
    fun onProductGraphicAdViewed(graphicAd: FeedSection.Banner) {
        addAdItem(graphicAd)
    }

    fun onGraphicTileClicked(graphic: FeedSection.Banner.Graphic) {
        graphic.deeplink?.let {
            postLinkEvent(it)
            appTracker.track(
                GraphicClickEvent(
                    sectionUuid = graphic.sectionUuid,
                    sectionName = graphic.sectionName,
                    fullWidth = false
                )
            )
        }
    }

    fun onGraphicTileViewed(graphic: FeedSection.Banner.Graphic) {
        addAdItem(graphic)
    }

    fun onSectionViewed(section: FeedSection) {
        // Every viewed section passes through trackAdClick first, so graphic ad impressions are
        // reported from here before the general section view tracker runs.
        trackAdClick(section)
        mainFeedSectionViewEventTracker.onSectionViewed(section)
    }

    fun onSectionDisplayed(section: FeedSection.NotificationEncouragement) {
        // A notification encouragement section is taken out of the list once it has been
        // displayed.
        addFeedItem(section)
    }

    /**
     * Confirm and dismiss make the same handler call. They differ only in the analytics event they
     * record.
     */
    fun onNotificationPromptAccepted() {
        notificationAvailabilityUpdater.onNotificationPrivilegeGranted()
        appTracker.track(NotificationPermissionConfirmedEvent(EventSource.MainScreen))
    }

    fun onNotificationPromptDismissed() {
        notificationAvailabilityUpdater.onNotificationPrivilegeGranted()
        appTracker.track(NotificationPermissionDeniedEvent(EventSource.MainScreen))
    }

    fun onPageClicked(page: FeedSection.Page) {
        appTracker.track(
            ListSectionClickEvent(
                sectionUuid = page.sectionUuid,
                deeplink = page.deeplink,
                sectionName = page.sectionName
            )
        )
        postLinkEvent(page.deeplink)
    }

    fun onEncouragementClicked(encouragement: FeedSection.Banner.PersonalizationEncouragement) {
        postLinkEvent(encouragement.deeplink)
        appTracker.track(PersonalizationEncourageClickEvent())
    }

    fun onEncouragementViewed(encouragement: FeedSection.Banner.PersonalizationEncouragement) {
        addAdItem(encouragement)
    }

    /**
     * Both public load paths, onRetry and onRefresh, come through here. LoadingState is set before
     * either request starts, so the screen shows loading until setMainFeedStatuses publishes.
     */
    private fun loadContent() {
        _stateLiveData.value = FeedUiState.LoadingState
        loadSections()
        loadAds()
    }

    private fun loadAds() {
        // Resets the ads status to RetryFeed, which stops setMainFeedStatuses from publishing
        // until this request ends.
        mainFeedStatus = FeedEvent.RetryFeed
        disposables.add(getPrilaDorUseCase.loadAds()
            .subscribeBy(onError = {
                mainFeedStatus = FeedEvent.RefreshFeed
                setMainFeedStatuses()
            }, onSuccess = {
                ads = it
                mainFeedStatus = FeedEvent.ClearFeed
                setMainFeedStatuses()
            }))
    }

    private fun loadSections() {
        // Resets the sections status, so a new load does not publish the previous load's success
        // while it is running.
        sectionsStatus = MainFeedNativeContentStatus.LoadingState
        disposables.add(getMainScreenApiSectionsUseCase.fetchMainScreenSections()
            .subscribeBy(onError = {
                val exception = MainFeedFetchException(it)
                exceptionLogger.log(exception)
                sectionsStatus = MainFeedNativeContentStatus.Error(
                    error = standardErrorConverter.toStandardError(it)
                )
                setMainFeedStatuses()
            }, onSuccess = {
                mainFeedSectionViewEventTracker.clearTrackedSections()
                sections = it
                sectionsStatus = MainFeedNativeContentStatus.SuccessState
                setMainFeedStatuses()
            }))
    }

    override fun onCleared() {
        // clear disposes all pending subscriptions, so no load callback reaches
        // setMainFeedStatuses after the ViewModel ends.
        disposables.clear()
        super.onCleared()
    }

    fun onProductClicked(product: FeedSection.Product) {
        appTracker.track(
            ProductClickEvent(
                sectionUuid = product.sectionUuid,
                productCode = product.ean,
                sectionName = product.sectionName
            )
        )
        // The product navigation event carries only the ean. The section details go only to the
        // analytics event.
        _productEventsLiveData.value = ProductEvent(product.ean)
    }

    fun onUrlOpened(url: String) {
        _urlEventsLiveData.value = UrlEvent(url)
    }

    fun onRetry() {
        loadContent()
    }

    /**
     * Refresh and retry take the same path: both reset the statuses and reload sections and ads.
     */
    fun onRefresh() {
        loadContent()
    }

    fun onTileClicked(tile: FeedSection.Banner.Tile) {
        tile.deeplink?.let {
            postLinkEvent(it)
            appTracker.track(
                TileClickEvent(
                    imageInternalName = tile.imageInternalName,
                    sectionName = tile.sectionName,
                    isBadgeVisible = tile.showBadge,
                    isPremium = tile.isPremium
                )
            )
            // Runs only when a deeplink exists. A failed save, returned as a Result, is logged and
            // changes nothing on screen.
            viewModelScope.launch {
                saveVisitedArticleUseCase.saveVisitedArticle(tile.sectionUuid, tile.editDate)
                    .onFailure { exceptionLogger.log(it) }
            }
        }
    }

    /**
     * Viewing a tile only records an analytics event. Unlike the banner view callbacks, it leaves
     * the feed list unchanged.
     */
    fun onTileViewed(tile: FeedSection.Banner.Tile) {
        appTracker.track(
            TileViewEvent(
                imageInternalName = tile.imageInternalName,
                sectionName = tile.sectionName,
                isBadgeVisible = tile.showBadge,
                isPremium = tile.isPremium
            )
        )
    }

    fun onPagesTitleClicked(pagesTitleWithButton: FeedSection.PagesTitleWithButton) {
        appTracker.track(
            ListSectionButtonClickEvent(
                sectionUuid = pagesTitleWithButton.sectionUuid,
                sectionName = pagesTitleWithButton.sectionName,
            )
        )
        // Navigation uses the button deeplink after the event is tracked. The deeplink is not
        // null-checked here, so navigation always happens.
        postLinkEvent(pagesTitleWithButton.buttonDeeplink)
    }

    /**
     * create takes no arguments, so an implementation of Factory must supply all sixteen
     * constructor dependencies.
     */
    interface Factory {
        fun create(): MainFeedViewModel
    }
}
