/*
 * Drives the background location dialog: it records a show event on creation, tracks each user
 * action, and exposes three one-shot LiveData streams that the fragment observes. Allow emits a
 * permission request. The permission result is tracked as granted or not, the permission state
 * manager is refreshed, and a dismiss follows. Cancel only emits a cancel event; the not-now event
 * is tracked by onDialogDismissed, which the fragment calls from its cancel callback.
 */
package app.locationpermission

import analytics2.CompositeEventTracker
import analytics3.ProductQuery
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.lifecycle.events.SingleLiveEvent
import permissions.LocationPermissionStateManager
import locationevents.LocationTwoAllowClickEvent
import locationevents.LocationTwoDialogShowEvent
import locationevents.LocationTwoNotNowClickEvent
import locationevents.LocationTwoSetBackgroundEvent
import locationevents.LocationTwoSetNoBackgroundEvent

class LocationPermissionViewModel(
    private val locationPermissionStateManager: LocationPermissionStateManager,
    private val mainAppTracker: CompositeEventTracker
) : ViewModel() {

    private val _requestPermissionEvents = SingleLiveEvent<RequestPermissionEvent>()
    val requestPermissionEvents: LiveData<RequestPermissionEvent> = _requestPermissionEvents

    private val _dismissEvents = SingleLiveEvent<DismissDialogEvent>()
    val dismissEvents: LiveData<DismissDialogEvent> = _dismissEvents

    private val _cancelEvents = SingleLiveEvent<CancelDialogEvent>()
    val cancelEvents: LiveData<CancelDialogEvent> = _cancelEvents

    // Analytics

    init {
        // Runs once per ViewModel instance, so a configuration change that keeps the ViewModel
        // does not log a second show.
        mainAppTracker.track(LocationTwoDialogShowEvent())
    }

    private fun createPermissionResultEvent(permissionGranted: Boolean): ProductQuery {
        return if (permissionGranted) {
            LocationTwoSetBackgroundEvent()
        } else {
            LocationTwoSetNoBackgroundEvent()
        }
    }

    // Actions

    fun onAllowClicked() {
        mainAppTracker.track(LocationTwoAllowClickEvent())
        _requestPermissionEvents.value = RequestPermissionEvent
    }

    fun onDialogDismissed() {
        mainAppTracker.track(LocationTwoNotNowClickEvent())
    }

    fun onCancelClicked() {
        _cancelEvents.value = CancelDialogEvent
    }

    fun onPermissionResult(permissionGranted: Boolean) {
        mainAppTracker.track(createPermissionResultEvent(permissionGranted))
        // Refreshed before the dismiss is emitted, so anything reading the state manager sees the
        // new permission state.
        locationPermissionStateManager.refresh()
        _dismissEvents.value = DismissDialogEvent
    }

    // Factory

    interface LocationPermissionViewModelFactory {
        fun create(): LocationPermissionViewModel
    }
}
