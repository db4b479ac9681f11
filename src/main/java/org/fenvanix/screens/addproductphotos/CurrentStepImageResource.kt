/*
 * Holds the image of the current step either as a bitmap in memory or as a file on disk. id gives
 * the orientation the device had when the image was taken. cancel releases it by recycling the
 * bitmap or deleting the file.
 */
package org.fenvanix.screens.addproductphotos

import org.fenvanix.utils.BitmapWithDeviceTakenOrientation
import org.fenvanix.utils.ImageWithDeviceTakenOrientation

sealed class CurrentStepImageResource(private val index: Int) {

    val id get() = index

    abstract fun cancel()

    class CameraPhoto(private val bitmap: BitmapWithDeviceTakenOrientation) :
        CurrentStepImageResource(bitmap.orientationTaken) {
        val bitmapWithOrientation get() = bitmap

        override fun cancel() {
            bitmap.recycle()
        }
    }

    class FilePhoto(private val imageFile: ImageWithDeviceTakenOrientation) :
        CurrentStepImageResource(imageFile.orientationTaken) {

        val imageWithOrientation get() = imageFile

        override fun cancel() {
            imageFile.delete()
        }
    }
}
