/*
 * Parcelable pair of an image file and its EXIF capture orientation, with helpers to delete the
 * file and turn the orientation into an angle.
 */
package org.fenvanix.utils

import android.media.ExifInterface
import android.os.Parcelable
import java.io.File
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageWithDeviceTakenOrientation(
    val file: File,
    val orientationTaken: Int
) : Parcelable {
    fun delete() {
        file.delete()
    }

    /**
     * Mirrored orientations share the angle of the rotation listed beside them, e.g. TRANSVERSE
     * gives 90; FLIP_HORIZONTAL, NORMAL and unknown values give 0.
     */
    fun getRotationDegrees(): Int =
        when (orientationTaken) {
            ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
            ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSVERSE -> 90
            ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSPOSE -> 270

            else -> 0
        }
}
