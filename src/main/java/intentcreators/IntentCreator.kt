package intentcreators

import android.content.Intent

/**
 * Builds the intent that opens a deep link, or null when nothing on the device opens it that way.
 */
interface IntentCreator {
    fun createIntent(deeplink: String): Intent?
}
