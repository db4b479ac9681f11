package app.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialog

object BottomSheetHeightAdjuster {
    /**
     * Hands on the content's height, at most the given share of the screen's height.
     */
    fun adjustHeight(dialog: BottomSheetDialog, contentHeight: Int, maxScreenShare: Float, applyHeight: (Int) -> Unit) {
        applyHeight(minOf(contentHeight, (dialog.context.resources.displayMetrics.heightPixels * maxScreenShare).toInt()))
    }
}
