/*
 * Writes a bitmap to a file as JPEG at quality 90 unless told otherwise, replacing any existing
 * contents.
 */
package utils

import android.graphics.Bitmap
import java.io.File

class BitmapToFileSaver {

    fun saveBitmap(
        bitmap: Bitmap,
        file: File,
        quality: Int = 90,
        compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    ) {
        // use closes the stream even when compress throws.
        file.outputStream().use { outputStream ->
            bitmap.compress(compressFormat, quality, outputStream)
        }
    }
}
