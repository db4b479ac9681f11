// Part of the stand-in for the embedded location SDK: how far the app may know the location.
package state

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class GetLocationEnum(private val application: Application) {

    enum class LocationState(val id: Int) { NONE(0), FOREGROUND(1), FOREGROUND_AND_BACKGROUND(2) }

    fun getLocationState() = when {
        granted(Manifest.permission.ACCESS_BACKGROUND_LOCATION) -> LocationState.FOREGROUND_AND_BACKGROUND
        granted(Manifest.permission.ACCESS_FINE_LOCATION) || granted(Manifest.permission.ACCESS_COARSE_LOCATION) ->
            LocationState.FOREGROUND
        else -> LocationState.NONE
    }

    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(application, permission) == PackageManager.PERMISSION_GRANTED
}
