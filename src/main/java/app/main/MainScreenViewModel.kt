/*
 * Turns the single dialog choice from MainScreenDialogMaybeProvider into one-off LiveData events
 * that the screen observes, with one stream per dialog kind. subscribeToDialogType starts a
 * lookup, displayDialog routes its result to the matching event, and onScreenPaused drops any
 * lookups still pending. The remaining callbacks carry user actions onward to the notification
 * handler, analytics and npsStateSaver, or re-post them as events.
 */
package app.main

import analytics2.CompositeEventTracker
import analytics5.EventSource
import analytics5.NotificationPermissionConfirmedEvent
import analytics5.NotificationPermissionDeniedEvent
import analytics5.NotificationPermissionPopupShowEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.lifecycle.events.SingleLiveEvent
import app.notification.NotificationPrivilegeGrantedHandler
import io.reactivex.disposables.CompositeDisposable
import nps.NpsStateSaver
import rx.subscribeOnSuccess

class MainScreenViewModel(
    private val getMainScreenDialogTypeUseCase: MainScreenDialogMaybeProvider,
    private val npsStateSaver: NpsStateSaver,
    private val notificationAvailabilityUpdater: NotificationPrivilegeGrantedHandler,
    private val appTracker: CompositeEventTracker
) : ViewModel() {

    /**
     * Holds the lookup subscriptions so that onScreenPaused can cancel them together.
     */
    private val disposables = CompositeDisposable()

    private val _rateUsDialog: SingleLiveEvent<RateUsDialogEvent> = SingleLiveEvent()
    val rateUsDialog: LiveData<RateUsDialogEvent> get() = _rateUsDialog

    private val _npsDialog: SingleLiveEvent<NpsDialogEvent> = SingleLiveEvent()
    val npsDialog: LiveData<NpsDialogEvent> get() = _npsDialog

    private val _rateProductDialog: SingleLiveEvent<RateProductDialogEvent> = SingleLiveEvent()
    val rateProductDialog: LiveData<RateProductDialogEvent> get() = _rateProductDialog

    private val _encourageDialog: SingleLiveEvent<EncourageDialogEvent> = SingleLiveEvent()
    val encourageDialog: LiveData<EncourageDialogEvent> get() = _encourageDialog

    private val _npsShown: SingleLiveEvent<NpsShownEvent> = SingleLiveEvent()
    val npsShown: LiveData<NpsShownEvent> get() = _npsShown

    private val _dialogDismissed: SingleLiveEvent<DialogDismissedEvent> = SingleLiveEvent()
    val dialogDismissed: LiveData<DialogDismissedEvent> get() = _dialogDismissed

    /**
     * Sets at most one event per call, and a type matching no branch sets nothing. Assigning
     * LiveData.value must happen on the main thread, so this relies on the Maybe delivering its
     * result there.
     */
    private fun displayDialog(dialogType: MainScreenDialogType) {
        when {
            dialogType == MainScreenDialogType.RateUs -> {
                _rateUsDialog.value = RateUsDialogEvent
                // RateUs is the only branch that records analytics, logging a
                // notification-permission popup shown from the main screen.
                appTracker.track(NotificationPermissionPopupShowEvent(EventSource.MainScreen))
            }

            dialogType == MainScreenDialogType.Nps -> {
                _npsDialog.value = NpsDialogEvent
            }

            dialogType == MainScreenDialogType.RateProduct -> {
                _rateProductDialog.value = RateProductDialogEvent
            }

            // Types that carry data use is-checks, and the product to rate is passed on inside the
            // event.
            dialogType is MainScreenDialogType.EncourageToRate -> {
                _encourageDialog.value = EncourageDialogEvent(dialogType.productToRate)
            }

            // The added product's EAN is not forwarded; only the payload-free NpsShownEvent is
            // posted.
            dialogType is MainScreenDialogType.ProductAdded -> {
                _npsShown.value = NpsShownEvent
            }
        }
    }


    /**
     * Each call starts a separate lookup, so calling again before onScreenPaused can post a second
     * event. An empty result posts nothing.
     */
    fun subscribeToDialogType() {
        disposables.add(
            getMainScreenDialogTypeUseCase.getDialog().subscribeOnSuccess(::displayDialog)
        )
    }

    fun onNotificationPermissionDenied() {
        notificationAvailabilityUpdater.onNotificationPrivilegeGranted()
        appTracker.track(NotificationPermissionDeniedEvent(EventSource.MainScreen))
    }

    fun onNotificationPermissionGranted() {
        notificationAvailabilityUpdater.onNotificationPrivilegeGranted()
        appTracker.track(NotificationPermissionConfirmedEvent(EventSource.MainScreen))
    }

    fun onDialogDismissed() {
        // Re-posts the dismissal as a one-off event for observers of dialogDismissed.
        _dialogDismissed.value = DialogDismissedEvent
    }

    fun onNpsShown() {
        npsStateSaver.saveTimestamp()
    }

    /**
     * Cancels pending lookups; the composite stays usable, so the next product card looks again.
     */
    fun onScreenPaused() {
        disposables.clear()
    }


}
