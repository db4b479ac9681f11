/*
 * Names a new JPEG product photo in the app cache directory after the current time in
 * milliseconds; no file is created on disk.
 */
package app.device2

import android.content.Context
import java.io.File
import time.TimeProvider

class ProductPhotoFileProvider(
    private val context: Context,
    private val timeProvider: TimeProvider,
) {
    fun newPhotoFile(): File {
        val timeStamp = timeProvider.currentMillis()
        return File(context.cacheDir, "product_photo_$timeStamp.jpg")
    }
}
