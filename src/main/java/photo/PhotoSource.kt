/*
 * Abstraction over a photo that yields a bitmap and can save it to a file.
 */
package photo

import android.graphics.Bitmap
import java.io.File

interface PhotoSource {
    fun getBitmap(): Bitmap
    fun recycle()
    fun save(file: File)
    fun clear()
}
