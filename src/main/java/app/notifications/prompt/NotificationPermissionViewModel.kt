/*
 * Runs the notification prompt. It chooses between the system permission request and app settings,
 * records that the prompt was shown, reports analytics, and closes the dialog through
 * navigationEvents. awaitingPermissionResult is set only when settings are opened. While it is
 * set, a close action counts as a decline, and a resume with notifications on counts as
 * acceptance. One-shot actions use SingleLiveEvent, and versionState holds plain state.
 */
package app.notifications.prompt

import analytics2.CompositeEventTracker
import analytics5.EventSource
import analytics5.NotificationPermissionConfirmedEvent
import analytics5.NotificationPermissionDeniedEvent
import analytics5.NotificationPermissionPopupShowEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.lifecycle.events.SingleLiveEvent
import app.notification.NotificationAvailabilityChecker
import app.notification.NotificationPrivilegeGrantedHandler
import app.notification.NotificationPrivilegeGrantedInfoSaver

class NotificationPermissionViewModel(
    private val notificationPermissionPromptSeenInfoSaver: NotificationPrivilegeGrantedInfoSaver,
    private val notificationAvailabilityUpdater: NotificationPrivilegeGrantedHandler,
    private val notificationAvailabilityChecker: NotificationAvailabilityChecker,
    private val mainAppTracker: CompositeEventTracker
) : ViewModel() {

    val dismissEvents: LiveData<DismissEvent> get() = dismissEventsMutable
    val permissionRequestEvents: LiveData<PermissionRequestEvent> get() = permissionRequestEventsMutable
    val versionState: LiveData<Boolean> get() = versionStateMutable
    val navigationEvents: LiveData<Defaults> get() = navigationEventsMutable

    private var awaitingPermissionResult = false

    private val dismissEventsMutable = SingleLiveEvent<DismissEvent>()
    private val permissionRequestEventsMutable = SingleLiveEvent<PermissionRequestEvent>()
    private val versionStateMutable = MutableLiveData<Boolean>()
    private val navigationEventsMutable = SingleLiveEvent<Defaults>()

    /**
     * Before any trip to settings, a close action only closes the dialog and tracks nothing.
     */
    fun onPrimaryAction() {
        if (awaitingPermissionResult) {
            onNotificationsDeclined()
        } else {
            navigationEventsMutable.value = Defaults
        }
    }

    /**
     * True sends the user to settings and starts waiting for their return. False emits
     * dismissEvents, which the dialog turns into the system request, and it also saves the prompt
     * flag and tracks a popup-show event.
     */
    fun requestNotifications(openSettings: Boolean) {
        if (openSettings) {
            permissionRequestEventsMutable.value = PermissionRequestEvent
            awaitingPermissionResult = true
        } else {
            dismissEventsMutable.value = DismissEvent
            notificationPermissionPromptSeenInfoSaver.markPrivilegeGranted()
            mainAppTracker.track(NotificationPermissionPopupShowEvent(EventSource.ReportProduct))
        }
    }

    /**
     * A decline and an acceptance both call onNotificationPrivilegeGranted and both close the
     * dialog. They differ only in the tracked event.
     */
    fun onNotificationsDeclined() {
        notificationAvailabilityUpdater.onNotificationPrivilegeGranted()
        mainAppTracker.track(NotificationPermissionDeniedEvent(EventSource.ReportProduct))
        navigationEventsMutable.value = Defaults
    }

    fun onNotificationsEnabled() {
        notificationAvailabilityUpdater.onNotificationPrivilegeGranted()
        mainAppTracker.track(NotificationPermissionConfirmedEvent(EventSource.ReportProduct))
        navigationEventsMutable.value = Defaults
    }

    /**
     * Example: the user is sent to settings, turns notifications on and returns. Both checks are
     * then true, so acceptance is reported and the dialog closes.
     */
    fun refreshOnResume() {
        if (awaitingPermissionResult && notificationAvailabilityChecker.isNotificationsEnabled()) {
            onNotificationsEnabled()
        }
    }

    fun refreshVersionState() {
        // Read fresh on each call; the dialog calls this from onStart.
        versionStateMutable.value = notificationAvailabilityChecker.isNotificationsEnabled()
    }
}
