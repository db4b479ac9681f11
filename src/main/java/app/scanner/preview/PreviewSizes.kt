/*
 * Copies camera preview and optional picture dimensions into Size values; a null picture size
 * stays null.
 */
package app.scanner.preview

import android.hardware.Camera
import com.google.android.gms.common.images.Size

class PreviewSizes(
    previewSize: Camera.Size,
    pictureCameraSize: Camera.Size?,
) {
    val previewSize: Size = Size(previewSize.width, previewSize.height)
    val pictureSize: Size? = pictureCameraSize?.let { Size(it.width, it.height) }
}
