/*
 * Checks one runtime permission against the held Context through ContextCompat, returning true
 * only when the result equals PERMISSION_GRANTED.
 */
package permissions3

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class SinglePermissionChecker(private val context: Context) {
    fun isPermissionGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED
}
