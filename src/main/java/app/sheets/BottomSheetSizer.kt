package app.sheets

import android.view.View
import androidx.core.view.doOnLayout
import com.google.android.material.bottomsheet.BottomSheetDialog

object BottomSheetSizer {
    /**
     * Hands the sheet's height to [onHeight] once the sheet is laid out.
     */
    fun doOnHeightMeasured(dialog: BottomSheetDialog, onHeight: (Int) -> Unit) {
        dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.doOnLayout { onHeight(it.height) }
    }
}
