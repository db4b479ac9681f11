/*
 * Asks the package manager whether the device declares the camera flash system feature.
 */
package elrelia

import android.content.pm.PackageManager

class FlashSupport(private val packageManager: PackageManager) {
    fun hasCameraFlash(): Boolean =
        packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
}
