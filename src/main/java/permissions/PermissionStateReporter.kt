package permissions

import permissionstate.PermissionsState
import cloud.priravo.e_2

class PermissionStateReporter(private val proxiCloudSdk: e_2) {

    /**
     * Both foreground states yield 107, so the receiver cannot tell them apart.
     */
    private fun mapPermissionState(permissionsState: PermissionsState): Int {
        return when (permissionsState) {
            PermissionsState.NONE -> 106
            PermissionsState.FOREGROUND -> 107
            PermissionsState.FOREGROUND_AND_BACKGROUND -> 107
        }
    }
    /**
     * Sends only the mapped code, never the enum itself.
     */
    fun reportPermissionsState(permissionsState: PermissionsState) {
        proxiCloudSdk.l(mapPermissionState(permissionsState))
    }
}
