package app.dialogs

import com.google.android.material.bottomsheet.BottomSheetDialog

/** Sizes a bottom sheet to a share of the screen's height. */
object BottomSheetResizer {

    fun resizeAsPercentOfScreenHeight(dialog: BottomSheetDialog, percent: Float, applyHeight: (Int) -> Unit) {
        applyHeight((dialog.context.resources.displayMetrics.heightPixels * percent).toInt())
    }
}
