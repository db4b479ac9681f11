/*
 * Reads a long extra only when its key is present, e.g. missing key gives null.
 */
package app.extensions

import android.content.Intent

fun Intent.getLongExtraOrNull(name: String): Long? {
    return if (extras?.containsKey(name) == true) {
        // -1L is returned only if the key exists but holds a value that is not a long.
        getLongExtra(name, -1L)
    } else {
        null
    }
}
