/*
 * Sets the scan button state to collapsed while scrolling down and to expanded while scrolling up.
 * An event with no vertical change leaves the state as it is.
 */
package product.details

import androidx.core.widget.NestedScrollView
import androidx.compose.runtime.MutableState

class ScanButtonScrollListener(
    private val isScanButtonExpanded: MutableState<Boolean>,
) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (scrollY > oldScrollY) {
            isScanButtonExpanded.value = false
        } else if (scrollY < oldScrollY) {
            isScanButtonExpanded.value = true
        }
    }
}
