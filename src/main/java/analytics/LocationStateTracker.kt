/*
 * Pushes the location permission state to the CleverTap user profile, using the converter to build
 * the one-entry map.
 */
package analytics

import com.clevertap.android.sdk.CleverTapAPI
import permissions.PermissionsState

class LocationStateTracker(
    private val cleverTapAPI: CleverTapAPI,
    private val locationStateParamsConverter: LocationStateParamsConverter
) {

    fun pushState(state: PermissionsState) {
        val params = locationStateParamsConverter.toParams(state)
        cleverTapAPI.pushProfile(params)
    }
}
