/*
 * EditText helpers that report the text after each change as a String, and that replace the text
 * while placing the cursor at its end.
 */
package app.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * The crossinline lambda is inlined into the anonymous watcher; the other two callbacks do
 * nothing.
 */
inline fun EditText.addAfterTextChangedListener(
    crossinline afterTextChangedListener: (String) -> Unit,
) = addTextChangedListener(object : TextWatcher {
    // Fires after every change, including programmatic setText calls.
    override fun afterTextChanged(editable: Editable) = afterTextChangedListener(editable.toString())

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) = Unit
})

fun EditText.setTextAndMoveCursorToEnd(text: String) {
    setText(text)
    // Must follow setText, because a selection index beyond the current length throws
    // IndexOutOfBoundsException.
    setSelection(text.length)
}
