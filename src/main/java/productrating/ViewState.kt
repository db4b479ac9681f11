/*
 * The three states RateViewModel emits and RateBottomSheet renders.
 */
package productrating

import org.fenvanix.screens.error.StandardError

sealed class ViewState {
    object Loading : ViewState()
    object Idle : ViewState()
    data class Error(val error: StandardError) : ViewState()
}
