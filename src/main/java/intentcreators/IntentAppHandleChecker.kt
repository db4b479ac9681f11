package intentcreators

import android.content.Intent
import android.content.pm.PackageManager

/**
 * Tells whether an installed activity handles an intent.
 */
class IntentAppHandleChecker(private val packageManager: PackageManager) {

    fun canHandle(intent: Intent): Boolean = intent.resolveActivity(packageManager) != null
}
