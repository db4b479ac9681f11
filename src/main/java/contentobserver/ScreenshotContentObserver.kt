/*
 * Turns media store change notifications into screenshot callbacks. register observes the external
 * images URI and every URI below it, with callbacks delivered on the main thread, and unregister
 * stops them. Each change is resolved to a path that is tested by name.
 */
package contentobserver

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

/**
 * Watches the media store's images while registered, and tells the listener of each new image
 * whose path names a screenshot.
 */
class ScreenshotContentObserver(
    private val context: Context,
    private val listener: Listener,
) : ContentObserver(Handler(Looper.getMainLooper())) {

    interface Listener {
        fun onScreenshot()
        fun onScreenshotSaved(path: String)
    }

    fun register() {
        context.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, this)
    }

    fun unregister() {
        context.contentResolver.unregisterContentObserver(this)
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        // A null uri ends the call. When the lookup throws, returns no cursor or finds no row,
        // readPath falls back to the uri's own text, and that text is tested instead.
        val path = uri?.let(::readPath) ?: return
        if (path.contains("screenshot", ignoreCase = true)) {
            // Calls the listener with the path first, then onScreenshot. Nothing here remembers
            // earlier paths, so every matching change calls both again, even for a path already
            // reported.
            listener.onScreenshotSaved(path)
            listener.onScreenshot()
        }
    }

    private fun readPath(uri: Uri): String? =
        runCatching {
            // Reads the DATA column of the first row only; use closes the cursor whether or not a
            // row was found.
            context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }
        }.getOrNull() ?: uri.toString()
}
