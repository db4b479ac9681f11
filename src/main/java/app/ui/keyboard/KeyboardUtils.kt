/*
 * Hides the soft keyboard for the activity.
 */
package app.ui.keyboard

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyboard(implicitOnly: Boolean = false) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // With implicitOnly, the request uses HIDE_IMPLICIT_ONLY and is sent even with no focused
    // view, which passes a null token. Otherwise it needs a focused view.
    if (implicitOnly) {
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
    } else {
        currentFocus?.let {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }
}
