/*
 * Turns dialog clicks and permission results into events for LocationPermissionDialog, and records
 * analytics. Grant posts a permission request. The dialog returns the result through
 * onPermissionsResult, which tracks the outcome, refreshes the stored permission state, and
 * requests dismissal. On Android 11+ it may also ask for the background-location dialog.
 */
package app.location

import analytics2.CompositeEventTracker
import analytics3.ProductQuery
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.lifecycle.events.SingleLiveEvent
import locationevents.LocationOneAllowClickEvent
import locationevents.LocationOneDialogShowEvent
import locationevents.LocationOneNotNowClickEvent
import locationevents.LocationOneSetBackgroundEvent
import locationevents.LocationOneSetForegroundEvent
import locationevents.LocationOneSetNoLocationEvent
import permissions.LocationPermissionStateManager

internal class LocationPermissionViewModel(
    private val versionValidator: VersionChecker,
    private val locationPermissionStateManager: LocationPermissionStateManager,
    private val mainAppTracker: CompositeEventTracker
) : ViewModel() {
    private val permissionRequestEvents = SingleLiveEvent<RequestPermissionEvent>()
    val permissionRequestEvent = permissionRequestEvents as LiveData<RequestPermissionEvent>

    private val dismissEvents = SingleLiveEvent<DismissDialogEvent>()
    val dismissEvent = dismissEvents as LiveData<DismissDialogEvent>

    private val cancelEvents = SingleLiveEvent<CancelDialogEvent>()
    val cancelEvent = cancelEvents as LiveData<CancelDialogEvent>

    private val backgroundLocationEvents = SingleLiveEvent<ShowBackgroundLocationDialogEvent>()
    val backgroundLocationDialogEvent = backgroundLocationEvents as LiveData<ShowBackgroundLocationDialogEvent>

    init {
        // Runs once per ViewModel instance. Because the instance survives configuration changes,
        // rotation does not record the show event again.
        mainAppTracker.track(LocationOneDialogShowEvent())
    }

    /**
     * Coarse and fine together with background gives the background event. Coarse and fine alone
     * gives the foreground event. Anything else gives the no-location event, even when background
     * is granted without coarse and fine.
     */
    private fun createLocationTrackingEvent(isCoarseAndFineGranted: Boolean, isBackgroundGranted: Boolean): ProductQuery =
        if (isCoarseAndFineGranted && isBackgroundGranted) {
            LocationOneSetBackgroundEvent()
        } else if (isCoarseAndFineGranted) {
            LocationOneSetForegroundEvent()
        } else {
            LocationOneSetNoLocationEvent()
        }

    fun onGrantClicked() {
        permissionRequestEvents.value = RequestPermissionEvent
        mainAppTracker.track(LocationOneAllowClickEvent())
    }

    /**
     * Called from the dialog's onCancel, so back presses and the negative button are both tracked
     * here.
     */
    fun onDialogCancelled() {
        mainAppTracker.track(LocationOneNotNowClickEvent())
    }

    fun onCancelClicked() {
        // No tracking here. The cancel this event triggers reaches onDialogCancelled, which
        // records the click.
        cancelEvents.value = CancelDialogEvent
    }

    fun onPermissionsResult(isCoarseAndFineGranted: Boolean, isBackgroundGranted: Boolean) {
        // Order matters: the outcome is tracked and the stored state is refreshed before dismissal
        // and any follow-up dialog.
        mainAppTracker.track(createLocationTrackingEvent(isCoarseAndFineGranted, isBackgroundGranted))
        locationPermissionStateManager.refresh()
        dismissEvents.value = DismissDialogEvent
        // Example: Android 11 with coarse and fine granted but background denied posts the event.
        // Below Android 11 the dialog always passes background as granted.
        if (versionValidator.isAtLeastAndroid11() && isCoarseAndFineGranted && !isBackgroundGranted) {
            backgroundLocationEvents.value = ShowBackgroundLocationDialogEvent
        }
    }

    /**
     * Lets the dialog's factory build an instance without passing constructor arguments itself.
     */
    interface Factory {
        fun create(): LocationPermissionViewModel
    }
}
