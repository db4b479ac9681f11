package spans

import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan

/** Underlines the whole text. */
fun underline(text: SpannableString): SpannableString =
    text.apply { setSpan(UnderlineSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
