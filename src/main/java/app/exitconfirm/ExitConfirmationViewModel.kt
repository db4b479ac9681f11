package app.exitconfirm

import analytics2.CompositeEventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.lifecycle.events.SingleLiveEvent
import org.fenvanix.screens.product.exitconfirmation.ExitConfirmationInitData

/**
 * Asks user for confirmation of exit to other web site
 */
class ExitConfirmationViewModel(
    private val initData: ExitConfirmationInitData,
    private val appTracker: CompositeEventTracker
) : ViewModel() {

    interface ExitConfirmationViewModelFactory {
        fun create(initData: ExitConfirmationInitData): ExitConfirmationViewModel
    }

    /**
     * Emits the result holding the deep link once the exit is confirmed
     */
    val state: LiveData<ExitConfirmationResult>
        get() = mutableState

    private val mutableState = SingleLiveEvent<ExitConfirmationResult>()

    fun confirmExit() {
        // The state is set before tracking. denyExit treats a non-null state as confirmed. Each
        // call emits the deep link again and tracks another confirmation.
        mutableState.value = ExitConfirmationResult(deeplink = initData.deeplink)

        appTracker.track(
            ExitConfirmedEvent(
                shopName = initData.shopName,
                productCode = initData.productCode,
                productName = initData.productName
            ))
    }

    /**
     * Called on every dismissal. A denial is tracked only if confirmExit never ran.
     */
    fun denyExit() {
        if (state.value != null) {
            // Exit was already confirmed - do not track a denial
            return
        }

        appTracker.track(
            ExitDeniedEvent(
                shopName = initData.shopName,
                productCode = initData.productCode,
                productName = initData.productName
            ))
    }
}
