/*
 * Drives the main screen's one-time startup work and exposes outcomes as one-shot LiveData events.
 * initialize runs its sequence through OnceInitializer, so repeat calls on the same initializer
 * instance do nothing. Each step either calls a collaborator or posts a marker event for the UI.
 * The navigation info lookup runs in viewModelScope and may post a scanner event later. The Rx
 * subscription for old searched products is kept in a CompositeDisposable cleared in onCleared.
 */
package main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.home.BottomNavigationClickEvent
import app.lifecycle.events.SingleLiveEvent
import app.navigation.GetNavigationInfoUseCase
import app.navigation.NavigationWarningPolicy
import app.personalization.StringResourcesBuilder
import app.scanner.CleverTapDynamicScannerTracker
import app.search2.DuplicateSearchedProductsUseCase
import app.obletra.UserPropertiesUpdateNeededEvaluator
import app.version.VersionUpgradeChecker
import analytics2.CompositeEventTracker
import elrelia.ElreliaTooltipController
import personalization.PersonalizationGate
import events.AppStartEvent
import events.TooltipDismissedEvent
import app.user.UserJwtTokensProvider
import io.reactivex.disposables.CompositeDisposable
import rx.subscribe

class MainViewModel(
    private val removeOldSearchedProductsUseCase: DuplicateSearchedProductsUseCase,
    private val sessionStartHandler: VersionUpgradeChecker,
    private val personalizationScreenManager: PersonalizationGate,
    private val personalizationDeeplinkCreator: StringResourcesBuilder,
    private val appTracker: CompositeEventTracker,
    private val userJwtTokensProvider: UserJwtTokensProvider,
    private val userPropertiesUpdateNeededEvaluator: UserPropertiesUpdateNeededEvaluator,
    private val elreliaTooltipManager: ElreliaTooltipController,
    private val cleverTapDynamicScannerAvailabilityUpdater: CleverTapDynamicScannerTracker,
    private val appInitializationManager: OnceInitializer,
    private val getNavigationInfoUseCase: GetNavigationInfoUseCase,
    private val navigationBadgeEvaluator: NavigationWarningPolicy,
) : ViewModel() {

    /**
     * Each event source stays private and is exposed through an observe method typed as LiveData,
     * so only this class can post to it.
     */
    private val personalizationEvents = SingleLiveEvent<PersonalizationEvent>()
    fun observePersonalization(): LiveData<PersonalizationEvent> = personalizationEvents
    private val searchEvents = SingleLiveEvent<SearchEvent>()
    fun observeSearch(): LiveData<SearchEvent> = searchEvents
    private val reviewEvents = SingleLiveEvent<ReviewEvent>()
    fun observeReview(): LiveData<ReviewEvent> = reviewEvents

    private val navigationEvents = SingleLiveEvent<NavigationEvent>()
    fun observeNavigation(): LiveData<NavigationEvent> = navigationEvents

    private val loginEvents = SingleLiveEvent<LoginEvent>()
    fun observeLogin(): LiveData<LoginEvent> = loginEvents

    private val userPropertiesEvents = SingleLiveEvent<UserPropertiesEvent>()
    fun observeUserProperties(): LiveData<UserPropertiesEvent> = userPropertiesEvents

    private val tooltipEvents = SingleLiveEvent<TooltipEvent>()
    fun observeTooltip(): LiveData<TooltipEvent> = tooltipEvents

    private val scannerEvents = SingleLiveEvent<ScannerEvent>()
    fun observeScanner(): LiveData<ScannerEvent> = scannerEvents

    private val disposables: CompositeDisposable = CompositeDisposable()

    fun trackScreen(title: String) {
        appTracker.track(BottomNavigationClickEvent(title))
    }

    /**
     * Steps run in the order written on the calling thread, except getNavigationInfo, which
     * launches a coroutine; postValue hands each event to observers later on the main thread.
     */
    fun initialize() {
        appInitializationManager.initializeOnce {
            elreliaTooltipManager.onIntroShown()
            sessionStartHandler.checkForUpgrade()
            removeOldSearched()
            personalizationEvents.postValue(PersonalizationEvent)
            searchEvents.postValue(SearchEvent)
            reviewEvents.postValue(ReviewEvent)
            checkLoginState()
            updateScannerAvailability()
            checkUserPropertiesUpdate()
            appTracker.track(AppStartEvent())

            // The personalization navigation event is posted only when the gate allows, carrying
            // the title built by personalizationDeeplinkCreator.
            if (personalizationScreenManager.shouldShowPersonalization()) {
                navigationEvents.postValue(
                    NavigationEvent(personalizationDeeplinkCreator.buildTitle()),
                )
            }
            getNavigationInfo()
        }
    }

    private fun getNavigationInfo() {
        viewModelScope.launch {
            // A failed lookup posts nothing; a scanner event needs success, non-null warnings,
            // dateEdit and time, and the evaluator's approval of that timestamp.
            getNavigationInfoUseCase.getNavigationInfo().onSuccess { navigationInfo ->
                navigationInfo.warnings?.dateEdit?.time?.let { lastRecallEditTimeStamp ->
                    if (navigationBadgeEvaluator.shouldShowWarning(lastRecallEditTimeStamp)) scannerEvents.postValue(ScannerEvent)
                }
            }
        }
    }

    fun onTooltipDismissed() {
        // Uses value rather than postValue, so this must be called on the main thread and
        // observers are notified before it returns.
        tooltipEvents.value = TooltipEvent
        appTracker.track(TooltipDismissedEvent())
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the old-searches subscription when the ViewModel is destroyed.
        disposables.clear()
    }

    private fun checkLoginState() {
        // A missing access token triggers a login event; any non-null token posts nothing.
        if (userJwtTokensProvider.getAccessToken() == null) loginEvents.postValue(LoginEvent)
    }

    private fun removeOldSearched() {
        // The Disposable returned by subscribe is kept so onCleared can end the subscription.
        disposables.add(subscribe(removeOldSearchedProductsUseCase.buildObservable()))
    }

    private fun updateScannerAvailability() {
        cleverTapDynamicScannerAvailabilityUpdater.pushDynamicScannerState()
    }

    private fun checkUserPropertiesUpdate() {
        // Posts only when the evaluator reports that an update is needed.
        if (userPropertiesUpdateNeededEvaluator.isUpdateNeeded()) userPropertiesEvents.postValue(
            UserPropertiesEvent,
        )
    }
}
