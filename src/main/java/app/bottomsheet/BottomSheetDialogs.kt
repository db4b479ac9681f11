package app.bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

object BottomSheetDialogs {
    /** Calls back with the height of the sheet's content now and whenever its layout changes it. */
    fun observe(sheet: BottomSheetDialog, onHeight: (Int) -> Unit) {
        val content = sheet.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        content.addOnLayoutChangeListener { view, _, top, _, bottom, _, oldTop, _, oldBottom ->
            if (bottom - top != oldBottom - oldTop) onHeight(view.height)
        }
        onHeight(content.height)
    }
}
