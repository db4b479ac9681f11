/*
 * When the screen is shown, decides whether to signal the location dialog, then counts the showing
 * whether or not the dialog was signalled.
 */
package app.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.lifecycle.events.SingleLiveEvent
import product.details.LocationPromptEvaluator
import product.details.LocationPromptTracker

internal class BackgroundLocationDialogViewModel(
    private val locationDialogShowEvaluator: LocationPromptEvaluator,
    private val locationPreferencesUpdater: LocationPromptTracker
) : ViewModel() {

    private val dialogEvents = SingleLiveEvent<ShowLocationDialogEvent>()
    val dialogEvent: LiveData<ShowLocationDialogEvent> = dialogEvents


    private fun markDialogSeen() {
        locationPreferencesUpdater.incrementPromptCounter()
    }

    private fun showDialogIfNeeded() {
        if (locationDialogShowEvaluator.isLocationPromptEligible()) {
            // The prompt is marked as shown before the event is posted, so the record is written
            // even if no observer is active.
            locationPreferencesUpdater.markPromptShown()
            dialogEvents.value = ShowLocationDialogEvent
        }
    }

    /**
     * The eligibility check runs before the counter is incremented. The increment happens on every
     * call, not only when the dialog is signalled.
     */
    fun onScreenShown() {
        showDialogIfNeeded()
        markDialogSeen()
    }
}
