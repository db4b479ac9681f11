/*
 * Wraps SDK level checks in instance methods so they can be passed in as a dependency.
 */
package app.location

import android.os.Build

class VersionChecker {

    fun isAtLeastAndroidQ() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun isAtLeastAndroid11() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    fun isAtLeastAndroid13() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
