/*
 * Drives the screen that encourages adding product photos: it decides whether a photo tap goes
 * straight on to category selection or first to the instruction, and reports the screen and the
 * category step to the event tracker. The activity observes proceed and instructionEvent as events
 * to act on and instructionVisible as a flag for its button. proceed carries the same init data
 * the factory received, so the next screen starts from it, and onProceedConfirmed is how the flow
 * resumes once the instruction screen reports success.
 */
package org.fenvanix.screens.product.encourage.add

import analytics2.CompositeEventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import categoryevents.CategorySelectionOpened
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.lifecycle.events.SingleLiveEvent
import org.fenvanix.screens.productcategoryselection.ProductReportInitData
import app.photos.instruction.AddProductPhotosInstructionSeenGetter
import productmodify.InstructionEvent
import productmodify.ProceedEvent
import screenevents.ScreenShown

class AddProductPhotosViewModel @AssistedInject constructor(
    @Assisted private val initData: ProductReportInitData,
    private val appTracker: CompositeEventTracker,
    private val getAddProductPhotosInstructionInfo: AddProductPhotosInstructionSeenGetter
) : ViewModel() {

    private val _proceed = SingleLiveEvent<ProceedEvent>()
    val proceed: LiveData<ProceedEvent> = _proceed

    private val _instructionEvent = SingleLiveEvent<InstructionEvent>()
    val instructionEvent: LiveData<InstructionEvent> = _instructionEvent

    private val _instructionVisible = MutableLiveData<Boolean>()
    val instructionVisible: LiveData<Boolean> = _instructionVisible

    // The instruction is shown first until it has been seen.
    fun onAddPhotoClicked() {
        if (getAddProductPhotosInstructionInfo.isInstructionSeen()) {
            openCategorySelection()
        } else {
            _instructionEvent.value = InstructionEvent
        }
    }

    fun onScreenShown() {
        appTracker.track(ScreenShown(productCode = initData.productCode))
        // True only once the instruction has been seen, so the button that reopens it appears only
        // then; before that, a photo tap opens the instruction anyway.
        _instructionVisible.value = getAddProductPhotosInstructionInfo.isInstructionSeen()
    }

    fun onInstructionRequested() {
        _instructionEvent.value = InstructionEvent
    }

    fun onProceedConfirmed() {
        openCategorySelection()
    }

    private fun openCategorySelection() {
        _proceed.value = ProceedEvent(initData)
        appTracker.track(CategorySelectionOpened(initData.productCode))
    }

    /**
     * initData comes from the caller at creation time, while the tracker and the instruction
     * getter come from the injection graph.
     */
    @AssistedFactory
    interface Factory {
        fun create(initData: ProductReportInitData): AddProductPhotosViewModel
    }
}
