package app.bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

object BottomSheetDialogs {
    /** Hands the sheet's height to [onHeight] each time its content is laid out. */
    fun observe(sheet: BottomSheetDialog, onHeight: (Int) -> Unit) {
        sheet.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ -> onHeight(view.height) }
    }
}
