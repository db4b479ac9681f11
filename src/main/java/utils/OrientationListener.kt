/*
 * Tracks the device's physical rotation from the orientation sensor and stores it as an EXIF
 * orientation constant that callers read from orientation. start enables updates only when the
 * sensor can report an angle. Otherwise orientation keeps its initial 0, the same value as
 * ORIENTATION_UNDEFINED.
 */
package utils

import android.content.Context
import android.view.OrientationEventListener
import androidx.exifinterface.media.ExifInterface

class OrientationListener(context: Context) :
    OrientationEventListener(context) {

    var orientation: Int = 0
        private set

    /**
     * Buckets the angle into quarter turns centred on 0, 90, 180 and 270: 30 or 340 gives NORMAL,
     * 100 gives ROTATE_90, 200 gives ROTATE_180 and 300 gives ROTATE_270.
     */
    private fun degreesToOrientation(degrees: Int) =
        when (degrees) {
            !in 46..315 -> {
                ExifInterface.ORIENTATION_NORMAL
            }

            in 46..135 -> {
                ExifInterface.ORIENTATION_ROTATE_90
            }

            in 136..225 -> {
                ExifInterface.ORIENTATION_ROTATE_180
            }

            in 226..315 -> {
                ExifInterface.ORIENTATION_ROTATE_270
            }
            else -> throw IllegalArgumentException("Wrong degrees value")
        }

    fun start() {
        if (canDetectOrientation()) {
            enable()
        }
    }

    override fun onOrientationChanged(degrees: Int) {
        // ORIENTATION_UNKNOWN is sent when no angle can be determined, so it is stored as
        // UNDEFINED rather than bucketed.
        orientation = if (degrees == ORIENTATION_UNKNOWN) {
            ExifInterface.ORIENTATION_UNDEFINED
        } else {
            degreesToOrientation(degrees)
        }
    }
}
