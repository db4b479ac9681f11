/*
 * Gives a dialog layout a minimum width that is a fraction of the visible window width: a larger
 * fraction in portrait, a smaller one in landscape.
 */
package app.location

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import utils.OrientationUtils

internal object DialogSizer {
    private fun getWidthFraction(context: Context): Float = context.resources.run {
        if (OrientationUtils.isPortrait(this)) {
            0.78f
        } else {
            0.45f
        }
    }

    fun applyMinWidth(activity: Activity, layout: View) {
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        val width = rect.width()
        // The product is truncated. For example, a 1080 px wide frame in portrait gives 842 (from
        // 842.4), and 2000 px in landscape gives 900.
        layout.minimumWidth = (width * getWidthFraction(activity)).toInt()
    }
}
