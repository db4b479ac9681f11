/*
 * Contract for analyzing a frame buffer onto an overlay, then stopping.
 */
package app.scanner.preview

import java.nio.ByteBuffer
import org.fenvanix.screens.scanner.camera.GraphicOverlay

interface FrameAnalyzer {
    fun analyze(buffer: ByteBuffer, rotation: FrameMetadata, graphicOverlay: GraphicOverlay)
    fun stop()
}
