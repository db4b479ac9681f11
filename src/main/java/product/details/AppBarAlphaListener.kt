/*
 * Fades the given views as the app bar moves, mapping the absolute offset linearly from alpha 0 at
 * endOffset to alpha 1 at startOffset.
 */
package product.details

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class AppBarAlphaListener(
    private val startOffset: Float,
    private val endOffset: Float,
    private val views: List<View>
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        val offset = abs(verticalOffset).toFloat()
        // Example: with endOffset 100, startOffset 300 and an offset of 200, alpha is (200 - 100)
        // / 200 = 0.5.
        val alpha = when {
            offset > startOffset -> 1f
            offset < endOffset -> 0f
            else -> (offset - endOffset) / (startOffset - endOffset)
        }

        views.forEach { it.alpha = alpha }
    }
}
