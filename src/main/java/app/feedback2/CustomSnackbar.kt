/*
 * Builds a bottom bar whose content is inflated from a caller-chosen layout and given no content
 * animation of its own. Construction adds horizontal padding from a dimension resource, makes the
 * background transparent and sets the duration passed in.
 */
package app.feedback2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources2.DimenIds
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback

open class CustomSnackbar(
    parent: ViewGroup,
    duration: Int,
    layoutResource: Int,
) : BaseTransientBottomBar<CustomSnackbar?>(
    parent,
    LayoutInflater.from(parent.getContext())
        .inflate(layoutResource, parent, false),
    SilentCallback()
) {
    // The content is not animated on its own.
    private class SilentCallback : ContentViewCallback {
        override fun animateContentIn(delay: Int, duration: Int) {
        }

        override fun animateContentOut(delay: Int, duration: Int) {
        }
    }

    init {
        val horizontalPadding: Int =
            parent.getResources().getDimensionPixelSize(DimenIds.snackbarHorizontalPadding)
        val contentLayout: View = this.view
        contentLayout.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        // Color 0 is fully transparent, so only the inflated layout's own background shows.
        contentLayout.setBackgroundColor(0)
        setDuration(duration)
    }
}
