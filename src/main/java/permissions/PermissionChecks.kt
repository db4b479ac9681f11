/*
 * One check: true when the activity does not hold the given permission; a granted permission
 * returns false.
 */
package permissions

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionChecks {

    fun isPermissionDenied(activity: Activity, permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
}
