/*
 * Combines scroll-state and page-selection callbacks through shared flags, so the decision is made
 * only when scrolling returns to idle.
 */
package elrelia

import androidx.viewpager2.widget.ViewPager2

// Fires onPageSettled() once a drag ends AND the page actually changed.
abstract class PageSettleListener : ViewPager2.OnPageChangeCallback() {

    private var isDragging = false
    private var pageChanged = false
    /**
     * Starts at 0, so a first selection of page 0 counts as no change.
     */
    private var currentPage = 0

    abstract fun onPageSettled()

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        when (state) {
            ViewPager2.SCROLL_STATE_DRAGGING -> {
                isDragging = true
            }
            ViewPager2.SCROLL_STATE_IDLE -> {
                if (isDragging && pageChanged) {
                    onPageSettled()
                }
                // Both flags clear on every idle state, whether or not onPageSettled fired.
                isDragging = false
                pageChanged = false
            }
            else -> Unit
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Moving from page 2 to 3 sets true, while selecting 2 again while on 2 sets false.
        pageChanged = position != currentPage
        currentPage = position
    }
}
