/*
 * Reports whether the running Android API level is Q or later.
 */
package elrelia

import android.os.Build

object SdkVersionChecker {
    fun isAtLeastQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
