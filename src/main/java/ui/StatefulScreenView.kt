package ui

import android.os.Bundle

/**
 * Extension of [ScreenView] that can restore and save its state with a [Bundle].
 */
interface StatefulScreenView<UiState> : ScreenView<UiState> {
    /**
     * This method can be used to restore internal view state, from the passed in [Bundle] if any.
     */
    fun restoreState(bundle: Bundle)

    /**
     * This method can be used to save internal view state, to the passed in [Bundle].
     */
    fun onSaveInstanceState(bundle: Bundle)
}
