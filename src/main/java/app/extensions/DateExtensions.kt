/*
 * Formats a Date as a two-digit month, a dot and a four-digit year in the default locale, with a
 * new formatter per call because SimpleDateFormat is not thread-safe.
 */
package app.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.formatMonthYear(): String {
    val format = SimpleDateFormat("MM.yyyy", Locale.getDefault())
    return format.format(this)
}
