/*
 * Exposes the dynamic scanner flag, reading it from the repository on first use and keeping that
 * value for the life of this instance.
 */
package app.remoteconfig

class DynamicScannerFeatureFlag(
    private val repository: RemoteConfigRepository,
) {
    private val enabled by lazy { repository.isDynamicScannerFeatureEnabled() }

    fun isEnabled() = enabled
}
