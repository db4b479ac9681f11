package intentcreators

import android.content.Intent

/**
 * Makes the intent that opens a url, or null when no activity handles it.
 */
interface IntentCreator {
    fun createIntent(url: String): Intent?
}
