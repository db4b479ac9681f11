/*
 * Reports whether the app currently holds the Android CAMERA runtime permission for the given
 * context.
 */
package app.camera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class CameraPermissionChecker(
    private val context: Context
) {

    fun hasCameraPermission(): Boolean = ContextCompat
        .checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
}
