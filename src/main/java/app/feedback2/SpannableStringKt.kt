/*
 * Underlines the whole receiver in place and returns that same instance.
 */
package app.feedback2

import android.text.SpannableString
import android.text.style.UnderlineSpan

val SpannableString.underline: SpannableString
    get() {
        setSpan(UnderlineSpan(), 0, this.length, 0)
        return this
    }
