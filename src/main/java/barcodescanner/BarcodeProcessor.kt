/*
 * Runs ML Kit barcode detection as a VisionProcessorBase subclass and forwards accepted codes to
 * the presenter. detectInImage hands each image to a client limited to EAN-13, EAN-8 and Data
 * Matrix. onSuccess redraws the scan-box mask and drops barcodes that have no box or whose centre
 * lies outside the scan box. It then normalises the text through DetectedBarcodeTextProvider and
 * shows each non-null code. stop closes the client.
 */
package barcodescanner

import barcodescanner.BarcodeText.Ean13Text
import barcodescanner.BarcodeText.Ean8Text
import barcodescanner.BarcodeText.OtherBarcodeText
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import app.crashlytics.ExceptionLogger
import app.extensions.truncatedClassName
import java.io.IOException
import elrelia.ElreliaPresenter
import org.fenvanix.screens.scanner.camera.GraphicOverlay
import preview.VisionProcessorBase

class BarcodeProcessor(
    private val presenter: ElreliaPresenter,
    private val detectedBarcodeTextProvider: DetectedBarcodeTextProvider,
    private val graphicOverlay: GraphicOverlay,
    private val useNarrowOverlay: Boolean,
    private val barcodePositionResolver: BarcodePositionResolver,
) : VisionProcessorBase<List<Barcode>>() {

    /**
     * Must be assigned before onFailure or stop runs, or reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var exceptionLogger: ExceptionLogger
    private val mlKitClient = BarcodeScanning.getClient(buildScannerOptions())

    private fun updateOverlay() {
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

    private fun buildScannerOptions(): BarcodeScannerOptions {
        return BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_EAN_13, Barcode.FORMAT_EAN_8, Barcode.FORMAT_DATA_MATRIX)
            .build()
    }

    override fun detectInImage(image: InputImage): Task<List<Barcode>> {
        return mlKitClient.process(image)
    }

    override fun onFailure(e: Exception) {
        exceptionLogger.log(e)
        truncatedClassName
    }

    override fun onSuccess(
        results: List<Barcode>,
        image: InputImage,
    ) {
        // Results that arrive after the camera becomes inactive are dropped without touching the
        // overlay.
        if (presenter.isCameraActive().not()) return
        // The mask is cleared and re-added on every successful result, even an empty list.
        updateOverlay()
        results.forEach {
            // A barcode with no bounding box is skipped by return@forEach, which moves on to the
            // next barcode rather than leaving onSuccess.
            if (barcodePositionResolver.isInScanBox(it.boundingBox ?: return@forEach, image)) {
                // Other formats use displayValue only when it is present, so a null gives no code.
                // The trailing ?.let passes only non-null BarcodeText to extractCode, which
                // returns null for other text shorter than 17 characters.
                val codeText: String? =
                    when (it.format) {
                        Barcode.FORMAT_EAN_13 -> Ean13Text(it.displayValue!!)
                        Barcode.FORMAT_EAN_8 -> Ean8Text(it.displayValue!!)
                        else -> it.displayValue?.let { code -> OtherBarcodeText(code) }
                    }
                    ?.let { barcodeText -> detectedBarcodeTextProvider.extractCode(barcodeText) }
                if (codeText != null) {
                    presenter.showProductName(codeText)
                }
            }
        }
    }

    override fun stop() {
        super.stop()
        try {
            mlKitClient.close()
        } catch (e: IOException) {
            exceptionLogger.log(e)
            truncatedClassName
        }
    }
}
