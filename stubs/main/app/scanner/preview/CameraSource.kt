package app.scanner.preview

import android.view.SurfaceHolder
import com.google.android.gms.common.images.Size
import java.nio.ByteBuffer
import org.fenvanix.screens.scanner.camera.GraphicOverlay

/**
 * Stand-in for the phone's camera (the legacy Camera1 source of the basic scanner), which this
 * host doesn't have. It keeps what the scanner sets on it and hands each frame it is given to the
 * scanner's frame processor while started, as the camera's preview callback would.
 */
class CameraSource(private val graphicOverlay: GraphicOverlay) {

    private var processor: FrameAnalyzer? = null
    private var started = false
    var flashMode: String? = null
        private set
    val previewSize: Size? = null

    fun setFlashMode(mode: String) {
        flashMode = mode
    }

    fun start(processor: FrameAnalyzer) {
        this.processor = processor
    }

    fun start(holder: SurfaceHolder) {
        started = true
    }

    /** A frame of the camera's preview (NV21), as the device would hand it over. */
    fun onPreviewFrame(frame: ByteBuffer, metadata: FrameMetadata) {
        if (started) processor?.analyze(frame, metadata, graphicOverlay)
    }

    fun stop() {
        started = false
        processor?.stop()
    }

    fun release() {
        stop()
        processor = null
    }
}
