/*
 * Source of an optional bitmap, with output-file, clear and recycle operations.
 */
package app.photo

import android.graphics.Bitmap

import java.io.File

interface PhotoSource {
    val bitmap: Bitmap?
    fun setOutputFile(file: File)
    fun clear()
    fun recycle()
}
