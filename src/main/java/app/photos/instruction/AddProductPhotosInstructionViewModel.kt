/*
 * Holds the photo instruction screen's state: it marks the instruction as seen when created and
 * turns the user's next-step and dismiss actions into events the screen observes.
 */
package app.photos.instruction

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.lifecycle.events.SingleLiveEvent

class AddProductPhotosInstructionViewModel(
    setAddProductPhotosInstructionSeen: AddProductPhotosInstructionSeenSetter
) : ViewModel() {

    /**
     * The mutable event sources stay private, and observers only get the read-only LiveData views
     * below.
     */
    private val dismissEvents = SingleLiveEvent<DismissInstructionEvent>()
    private val nextStepEvents = SingleLiveEvent<NextStepEvent>()

    val nextStepEventsLive: LiveData<NextStepEvent> = nextStepEvents
    val dismissEventsLive: LiveData<DismissInstructionEvent> = dismissEvents

    /**
     * Marking the instruction seen at creation records it even if the user leaves without tapping
     * anything.
     */
    init {
        setAddProductPhotosInstructionSeen.markSeen()
    }

    fun onNextStep() {
        // Setting `value` must happen on the main thread.
        nextStepEvents.value = NextStepEvent
    }

    fun onDismiss() {
        dismissEvents.value = DismissInstructionEvent
    }
}
