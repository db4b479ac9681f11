/*
 * Parcelable pair of a bitmap and its capture orientation; recycle frees the bitmap unless it is
 * already recycled.
 */
package org.fenvanix.utils

import android.graphics.Bitmap
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BitmapWithDeviceTakenOrientation(
    val bitmap: Bitmap,
    val orientationTaken: Int
) : Parcelable {
    fun recycle() {
        bitmap.takeUnless(Bitmap::isRecycled)?.recycle()
    }
}
