package helpers

import android.Manifest
import android.os.Build

object RequiredPermissions {
    /**
     * Fine and coarse location. Android 10 asks for background location in the same request; from
     * Android 11 on it has a prompt of its own (LocationPermissionDialogFragment).
     */
    fun locationPermissions(): Array<String> =
        listOfNotNull(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION.takeIf { Build.VERSION.SDK_INT == Build.VERSION_CODES.Q },
        ).toTypedArray()
}
