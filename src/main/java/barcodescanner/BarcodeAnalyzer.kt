/*
 * Routes each camera analysis frame to one of two barcode decoders and sets up the scan-box mask
 * on the overlay. The constructor picks a wide or narrow mask graphic once. analyze then sends
 * most frames to ML Kit and a fixed share to ZXing, chosen by a running frame counter. Both
 * decoders report through the same onCodeScanned callback and each closes the ImageProxy itself,
 * so analyze never closes it.
 */
package barcodescanner

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import app.crashlytics.ExceptionLogger
import org.fenvanix.screens.scanner.camera.GraphicOverlay

class BarcodeAnalyzer(
    graphicOverlay: GraphicOverlay,
    onCodeScanned: (String) -> Unit,
    exceptionLogger: ExceptionLogger,
    detectedBarcodeTextProvider: DetectedBarcodeTextProvider,
    useNarrowOverlay: Boolean,
    barcodePositionResolver: BarcodePositionResolver,
) : ImageAnalysis.Analyzer {
    private val mlScanner = MlKitBarcodeScanner(onCodeScanned, detectedBarcodeTextProvider, barcodePositionResolver)
    private val zxingDecoder = ZxingBarcodeDecoder(onCodeScanned, exceptionLogger, detectedBarcodeTextProvider)

    /**
     * Starts at 1, so in each ten-frame cycle frame 5 goes to ZXing unrotated and frame 10 goes
     * rotated, while frames 1–4 and 6–9 go to ML Kit.
     */
    private var frameCount = 1

    init {
        when (useNarrowOverlay) {
            false -> {
                graphicOverlay.clear()
                graphicOverlay.add(WideOverlayGraphic(graphicOverlay))
                graphicOverlay.invalidate()
            }

            else -> {
                graphicOverlay.clear()
                graphicOverlay.add(NarrowOverlayGraphic(graphicOverlay))
                graphicOverlay.invalidate()
            }
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image ?: return
        val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
        // Two frames out of every ten go to ZXing (rotated and unrotated), the rest to ML Kit.
        when (frameCount % INTERVAL) {
            0 -> zxingDecoder.decodeFrame(imageProxy, image, true)
            5 -> zxingDecoder.decodeFrame(imageProxy, image, false)
            else -> mlScanner.scanImage(image, imageProxy)
        }
        frameCount++
    }

    private companion object {
        const val INTERVAL = 10
    }
}
