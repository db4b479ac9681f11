/*
 * Sends the location permission state to the ProxiSdk as an integer code chosen by
 * mapPermissionState.
 */
package permissions

import cloud.priravo.ProxiSdk

class PermissionStateReporter(private val proxiCloudSdk: ProxiSdk) {

    /**
     * NONE maps to 106, and both foreground states share 107, so the SDK receives only two
     * distinct codes.
     */
    private fun mapPermissionState(permissionsState: PermissionsState): Int {
        return when (permissionsState) {
            PermissionsState.NONE -> 106
            PermissionsState.FOREGROUND -> 107
            PermissionsState.FOREGROUND_AND_BACKGROUND -> 107
        }
    }
    fun reportPermissionsState(permissionsState: PermissionsState) {
        proxiCloudSdk.reportLocationPermission(mapPermissionState(permissionsState))
    }
}
