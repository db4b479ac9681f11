/*
 * Reports keyboard visibility to a callback on every global layout pass of the view. It compares
 * the visible window frame with the root view's height.
 */
package app.ui.keyboard

import android.graphics.Rect
import android.view.View

fun View.addKeyboardVisibilityChangedListener(keyboardVisibilityChangedListener: (isVisible: Boolean) -> Unit) {
    // One Rect is reused for every layout pass.
    val r = Rect()
    viewTreeObserver.addOnGlobalLayoutListener {
        dispatchKeyboardVisibility(this, r, keyboardVisibilityChangedListener)
    }
}

private fun dispatchKeyboardVisibility(
    rootView: View,
    r: Rect,
    keyboardVisibilityChangedListener: (isVisible: Boolean) -> Unit
) {
    rootView.getWindowVisibleDisplayFrame(r)
    val visible = isKeyboardVisible(rootView.rootView, r)
    // This runs on each pass, so the callback may get the same value many times.
    keyboardVisibilityChangedListener(visible)
}

// The keyboard counts as visible when it hides more than 15% of the root view's height.
private fun isKeyboardVisible(rootView: View, r: Rect): Boolean {
    // For a 2000 px root and a frame bottom of 1200, the difference is 800, which is above 300, so
    // the keyboard counts as visible.
    val heightDiff = rootView.height - r.bottom
    return heightDiff > rootView.height * 0.15
}
