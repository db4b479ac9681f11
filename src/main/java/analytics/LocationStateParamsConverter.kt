/*
 * Maps a location permission state to a one-entry profile map under "location_privilege", with a
 * fixed string for each state.
 */
package analytics

import permissions.PermissionsState

class LocationStateParamsConverter {

    private companion object

    fun toParams(state: PermissionsState): Map<String, Any> {
        val privilege = state.toPrivilegeValue()

        return mapOf("location_privilege" to privilege)
    }

    /**
     * There is no else branch, so this only compiles while every PermissionsState is covered; a
     * new state needs a branch here.
     */
    private fun PermissionsState.toPrivilegeValue(): Any {
        return when (this) {
            PermissionsState.FOREGROUND_AND_BACKGROUND -> "foreground_and_background_granted"
            PermissionsState.FOREGROUND -> "foreground_granted"
            PermissionsState.NONE -> "denied"
        }
    }
}
