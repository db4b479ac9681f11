/*
 * Works out the location permission level from the granted permissions and passes the same value
 * to the reporter and the tracker on each refresh; nothing is cached, so each call reads the
 * grants again.
 */
package permissions

import analytics.LocationStateTracker
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Reads how far the user lets the app know the location, and hands it to the location SDK and to
 * CleverTap.
 */
class LocationPermissionStateManager(
    private val context: Context,
    private val permissionStateReporter: PermissionStateReporter,
    private val locationStateTracker: LocationStateTracker,
) {

    fun refresh() {
        val state = currentState()
        permissionStateReporter.reportPermissionsState(state)
        locationStateTracker.pushState(state)
    }

    private fun currentState(): PermissionsState = when {
        // Neither fine nor coarse granted gives NONE; either one is enough to go on.
        !isGranted(Manifest.permission.ACCESS_FINE_LOCATION) && !isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) ->
            PermissionsState.NONE
        // Below Android 10 there is no separate background permission, so any foreground grant
        // counts as background too; from 10 on, a missing background grant gives FOREGROUND.
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || isGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION) ->
            PermissionsState.FOREGROUND_AND_BACKGROUND
        else -> PermissionsState.FOREGROUND
    }

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
