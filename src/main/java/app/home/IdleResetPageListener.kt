/*
 * Re-arms a delayed runnable on every pager scroll-state change, so it runs only after delayMillis
 * pass with no further change.
 */
package app.home

import android.os.Handler
import androidx.viewpager2.widget.ViewPager2

class IdleResetPageListener(
    private val handler: Handler,
    private val runnable: Runnable,
    private val delayMillis: Long,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, delayMillis)
    }
}
