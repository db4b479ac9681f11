/*
 * Pauses a delayed runnable while a finger is down on the list and re-arms it with delayMillis
 * once the touch ends or is cancelled.
 */
package app.home

import android.os.Handler
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class IdleResetTouchListener(
    private val handler: Handler,
    private val runnable: Runnable,
    private val delayMillis: Long,
) : RecyclerView.SimpleOnItemTouchListener() {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                handler.removeCallbacks(runnable)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, delayMillis)
            }
        }
        // Returning false never intercepts, so the list still handles every gesture itself.
        return false
    }
}
