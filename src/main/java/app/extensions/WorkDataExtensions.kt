/*
 * Reads required strings from WorkManager Data, throwing IllegalArgumentException when the key is
 * missing.
 */
package app.extensions

import androidx.work.Data

fun Data.getRequiredString(key: String): String {
    return getString(key) ?: throw IllegalArgumentException("Required value was null.")
}

fun Data.getRequiredStringArray(key: String): Array<String> {
    return getStringArray(key) ?: throw IllegalArgumentException("Required value was null.")
}
