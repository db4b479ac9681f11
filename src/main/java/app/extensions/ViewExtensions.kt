/*
 * View helpers for focusing and showing the soft keyboard, switching visibility and reaching
 * ViewPager2's inner RecyclerView. The keyboard is only shown once the window has focus, so the
 * focus call may wait for a listener before showing it.
 */
package app.extensions

import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun View.requestFocusAndShowKeyboard() {
    requestFocus()
    // The soft keyboard does not show without window focus, so it waits for focus when it is
    // missing.
    if (hasWindowFocus()) {
        showTheKeyboardNow()
    } else {
        // The listener removes itself the first time focus arrives; until then it stays
        // registered.
        viewTreeObserver.addOnWindowFocusChangeListener(object : ViewTreeObserver.OnWindowFocusChangeListener {
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                if (hasFocus) {
                    showTheKeyboardNow()
                    viewTreeObserver.removeOnWindowFocusChangeListener(this)
                }
            }
        })
    }
}

private fun View.showTheKeyboardNow() {
    // Skipped if this view lost focus while waiting.
    if (isFocused) {
        // Posting defers the request to a later pass of the view's message queue.
        post {
            // requireNotNull throws IllegalArgumentException if the input method service is
            // unavailable.
            val imm = requireNotNull(ContextCompat.getSystemService(context, InputMethodManager::class.java))
            imm.showSoftInput(this@showTheKeyboardNow, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}

/**
 * INVISIBLE keeps the view's layout space, while GONE removes it.
 */
fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

/**
 * ViewPager2 shows its pages in a RecyclerView, its only child.
 */
fun ViewPager2.getRecyclerView(): RecyclerView = getChildAt(0) as RecyclerView
