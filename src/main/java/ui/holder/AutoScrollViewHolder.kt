/*
 * A RecyclerView holder for a carousel ViewPager2 that advances one page at a time on a Handler
 * loop. startAutoScroll posts a runnable that reposts itself. It also hands the same handler and
 * runnable, with an idle delay, to a page-change callback and a touch listener. stopAutoScroll
 * removes any pending posts of that runnable.
 */
package ui.holder

import android.os.Handler
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ComposeCarouselBinding
import app.extensions.getRecyclerView
import app.home.IdleResetPageListener
import app.home.IdleResetTouchListener

class AutoScrollViewHolder(
	binding: ComposeCarouselBinding,
	delayMillis: Long,
) : RecyclerView.ViewHolder(binding.root) {

	val viewPager: ViewPager2 = binding.viewPager
	val brandsProgressView: ComposeView = binding.composeView
	/**
	 * The handler is bound to the looper of the thread that creates the holder, and construction
	 * on a thread without a looper throws.
	 */
	private val handler = Handler(Looper.myLooper() ?: throw IllegalArgumentException("Required value was null."))
	private val autoScrollRunnable = object : Runnable {
		override fun run() {
			// The step is always +1 from the current page with no wrap-around here, repeated every
			// delayMillis.
			viewPager.currentItem += 1
			handler.postDelayed(this, delayMillis)
		}
	}

	/**
	 * Each call posts the runnable again and registers another pair of listeners, so repeated
	 * calls stack both the loops and the listeners.
	 */
	fun startAutoScroll(idleDelayMillis: Long, initialDelayMillis: Long) {
		handler.postDelayed(autoScrollRunnable, initialDelayMillis)
		registerPageChangeListener(viewPager, autoScrollRunnable, handler, idleDelayMillis)
		registerAttachListener(viewPager, autoScrollRunnable, handler, idleDelayMillis)
	}

	private fun registerPageChangeListener(
		pager: ViewPager2,
		runnable: Runnable,
		handler: Handler,
		delayMillis: Long,
	) {
		pager.registerOnPageChangeCallback(IdleResetPageListener(handler, runnable, delayMillis))
	}

	private fun registerAttachListener(
		pager: ViewPager2,
		runnable: Runnable,
		handler: Handler,
		delayMillis: Long,
	) {
		pager.getRecyclerView().addOnItemTouchListener(IdleResetTouchListener(handler, runnable, delayMillis))
	}

	/**
	 * Removes only the queued runs; the listeners added by startAutoScroll stay registered with
	 * the same handler and runnable.
	 */
	fun stopAutoScroll() {
		handler.removeCallbacks(autoScrollRunnable)
	}
}
