package intentcreators

import android.content.Intent
import android.content.pm.PackageManager

class IntentAppHandleChecker(private val packageManager: PackageManager) {
    fun canHandle(intent: Intent) = intent.resolveActivity(packageManager) != null
}
