/*
 * Shrinks a photo file in place until it is below a byte limit. While the file is too large,
 * compressToSize calls compressAndSave. That call decodes the file, halves both dimensions,
 * re-encodes it over the same file at a falling JPEG quality and writes back the EXIF tags read
 * beforehand.
 */
package utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.exifinterface.media.ExifInterface
import java.io.File
import productphotos.PhotoToSubmit

class PhotoCompressor(
    private val bitmapToFileSaver: BitmapToFileSaver
) {

    private fun compressAndSave(
        file: File,
        quality: Int,
        scale: Int? = null,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    ): File {
        // Read the EXIF data before the file is overwritten so it can be written back afterwards
        val exif = ExifInterface(file.absolutePath)
        val photoBitmap = BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options())
        val bitmap =
            scale?.let {
                Bitmap.createScaledBitmap(
                    photoBitmap,
                    photoBitmap.width / scale,
                    photoBitmap.height / scale,
                    false
                )
            } ?: photoBitmap
        bitmapToFileSaver.saveBitmap(bitmap, file, quality, format)
        exif.saveAttributes()
        return file
    }

    fun compressToSize(photo: PhotoToSubmit.Upload, maxSize: Long) {
        var quality = 80
        while (true) {
            val file = File(photo.filePath)
            val resSize = file.length()
            if(resSize < maxSize) return

            // Each pass scales the already reduced file again, so the dimensions halve every loop:
            // 4000 px becomes 2000, then 1000.
            compressAndSave(file = file, quality = quality, scale = 2, format = Bitmap.CompressFormat.JPEG)

            // Quality runs 80, 75, and so on down to 10, so at most 15 passes run before this
            // exception.
            if(quality <= 10) throw RuntimeException("Cannot compress photo more")
            quality -= 5
        }
    }
}
