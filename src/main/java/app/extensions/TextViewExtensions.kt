/*
 * Sets a drawable above the text; the zeros clear the left, right and bottom drawables.
 */
package app.extensions

import android.widget.TextView
import androidx.annotation.DrawableRes

fun TextView.setDrawableTop(@DrawableRes resId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0)
}
