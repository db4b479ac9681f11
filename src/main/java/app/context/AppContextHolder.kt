/*
 * Reports whether the app may use location, going by the context it was given.
 */
package app.context

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Answers permission questions with the application's context. */
class AppContextHolder(private val context: Context) {

    /**
     * Either fine or coarse location is enough: approximate permission alone returns true.
     */
    fun hasLocationPermission(): Boolean =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
}
