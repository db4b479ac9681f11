package contentobserver

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore

/**
 * Watches the shared images for a newly saved file whose path names a screenshot folder or file.
 */
class ScreenshotContentObserver(private val context: Context, private val listener: Listener) {

    interface Listener {
        fun onScreenshot()

        fun onScreenshotSaved(path: String)
    }

    private var observer: ContentObserver? = null

    fun register(handler: Handler) {
        if (observer != null) return
        val contentObserver = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                screenshotPath(uri ?: return)?.let { path ->
                    listener.onScreenshot()
                    listener.onScreenshotSaved(path)
                }
            }
        }
        context.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver)
        observer = contentObserver
    }

    fun unregister() {
        observer?.let { context.contentResolver.unregisterContentObserver(it) }
        observer = null
    }

    /**
     * Null when the row can't be read (no permission, deleted) or isn't a screenshot.
     */
    private fun screenshotPath(uri: Uri): String? =
        runCatching {
            context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }
        }.getOrNull()?.takeIf { it.contains("screenshot", ignoreCase = true) }
}
