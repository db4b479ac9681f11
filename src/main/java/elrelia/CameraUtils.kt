package elrelia

import android.content.Context
import android.content.res.Configuration
import android.hardware.Camera
import android.util.Log
import app.scanner.preview.PreviewSizes
import kotlin.math.abs

object CameraUtils {

    /**
     * Matches supported preview and picture sizes.
     * Strategy 1: match by aspect ratio.
     * Strategy 2 (fallback): return preview sizes without pairing, if no aspect ratio matched.
     *
     * Returns empty list if the camera provides no preview sizes.
     */
    fun matchPictureSizes(camera: Camera): List<PreviewSizes> {
        val params: Camera.Parameters = camera.parameters
        val previewSizes = params.supportedPreviewSizes
        val pictureSizes = params.supportedPictureSizes
        val pairs = mutableListOf<PreviewSizes>()

        // Each preview size pairs with the first picture size, in list order, whose ratio is
        // within 0.01. Example: 1920x1080 (1.778) pairs with 1280x720 (1.778).
        previewSizes.forEach { previewSize ->
            val previewRatio = previewSize.width.toFloat() / previewSize.height
            for (pictureSize in pictureSizes) {
                val pictureRatio = pictureSize.width.toFloat() / pictureSize.height
                // The tolerance absorbs rounding: 854x480 (1.779) against 16:9 (1.778) differs by
                // 0.001 and still matches.
                if (abs(previewRatio - pictureRatio) < 0.01f) {
                    pairs += PreviewSizes(previewSize, pictureSize)
                    break
                }
            }
        }

        // Fallback: no aspect ratio matched — return sizes without picture counterpart
        if (pairs.isEmpty()) {
            // Runs only when no preview size matched. If any size matched, unmatched preview sizes
            // are left out entirely.
            Log.w("Utils", "No preview sizes have a corresponding same-aspect-ratio picture size.")
            previewSizes.forEach { pairs += PreviewSizes(it, null) }
        }

        return pairs
    }

    /**
     * Returns [true] if the context's current [Configuration.orientation]
     * is [Configuration.ORIENTATION_PORTRAIT]
     *
     * @param context context
     * @return [true] if the [context] is portrait, according to the [Resources] configuration
     */
    fun isPortrait(context: Context) = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}
