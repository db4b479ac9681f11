/*
 * Pushes the dynamic scanner flag's current value to the CleverTap user profile as the boolean
 * dynamic_scanner_enabled, reading the flag anew on each push.
 */
package app.scanner

import app.remoteconfig.DynamicScannerFeatureFlag
import com.clevertap.android.sdk.CleverTapAPI

class CleverTapDynamicScannerTracker(
    private val cleverTapAPI: CleverTapAPI,
    private val showDynamicScannerFeatureProvider: DynamicScannerFeatureFlag
) {
    private fun buildScannerProperties(enabled: Boolean) = mapOf<String, Any>(
        "dynamic_scanner_enabled" to enabled
    )

    fun pushDynamicScannerState() {
        cleverTapAPI.pushProfile(
            buildScannerProperties(showDynamicScannerFeatureProvider.isEnabled())
        )
    }
}
