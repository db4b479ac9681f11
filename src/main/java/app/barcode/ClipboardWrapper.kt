/*
 * Wraps a ClipboardManager so callers can put a labeled plain-text clip on the primary clipboard.
 */
package app.barcode

import android.content.ClipData
import android.content.ClipboardManager

class ClipboardWrapper(private val clipboard: ClipboardManager) {
  fun copyText(title: String, message: String) {
    val clip = ClipData.newPlainText(title, message)
    clipboard.setPrimaryClip(clip)
  }
}
