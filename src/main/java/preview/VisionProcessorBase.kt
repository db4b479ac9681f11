package preview

import app.scanner.preview.FrameAnalyzer
import app.scanner.preview.FrameMetadata
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import java.nio.ByteBuffer
import org.fenvanix.screens.scanner.camera.GraphicOverlay

/**
 * Runs a detector on each NV21 frame of the camera and hands its result to the subclass. Frames
 * arriving while one is still being processed, or after stop, are dropped.
 */
abstract class VisionProcessorBase<T> : FrameAnalyzer {

    private var processing = false
    private var stopped = false

    protected abstract fun detectInImage(image: InputImage): Task<T>

    protected abstract fun onSuccess(results: T, image: InputImage)

    protected abstract fun onFailure(e: Exception)

    override fun analyze(buffer: ByteBuffer, rotation: FrameMetadata, graphicOverlay: GraphicOverlay) {
        if (processing || stopped) return
        processing = true
        val image = InputImage.fromByteBuffer(buffer, rotation.width, rotation.height, rotation.rotation, InputImage.IMAGE_FORMAT_NV21)
        detectInImage(image)
            .addOnSuccessListener { if (!stopped) onSuccess(it, image) }
            .addOnFailureListener { onFailure(it) }
            .addOnCompleteListener { processing = false }
    }

    override fun stop() {
        stopped = true
    }
}
