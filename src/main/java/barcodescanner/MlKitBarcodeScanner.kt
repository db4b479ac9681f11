/*
 * Runs ML Kit barcode detection asynchronously on analysis frames and reports each accepted code
 * through onCodeScanned. scanImage starts a detection task. Its success listener keeps barcodes
 * that have a bounding box centred in the scan box and a raw value. It maps them to BarcodeText by
 * format and passes them through DetectedBarcodeTextProvider.
 */
package barcodescanner

import androidx.camera.core.ImageProxy
import barcodescanner.BarcodeText.Ean13Text
import barcodescanner.BarcodeText.Ean8Text
import barcodescanner.BarcodeText.OtherBarcodeText
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class MlKitBarcodeScanner(
    val onCodeScanned: (String) -> Unit,
    val detectedBarcodeTextProvider: DetectedBarcodeTextProvider,
    private val barcodePositionResolver: BarcodePositionResolver,
) {

    private val scanOptions: BarcodeScannerOptions
    private val mlKitClient: BarcodeScanner

    init {
        scanOptions = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_EAN_13, Barcode.FORMAT_EAN_8, Barcode.FORMAT_DATA_MATRIX)
            .build()
        // One client is built per scanner and reused for every frame.
        mlKitClient = BarcodeScanning.getClient(scanOptions)
    }

    fun scanImage(image: InputImage, imageProxy: ImageProxy) {
        // The frame is closed in the complete listener, which runs after either success or
        // failure, so the proxy stays open until ML Kit has finished with the image.
        val task = mlKitClient.process(image)
        task.addOnSuccessListener { list ->
            if (list.isEmpty()) return@addOnSuccessListener
            list.forEach {
                val detectedEanBox = it.boundingBox ?: return@forEach
                if (barcodePositionResolver.isInScanBox(detectedEanBox, image).not()) return@forEach
                val eanCode = it.rawValue ?: return@forEach

                val codeText: String? =
                    when (it.format) {
                        Barcode.FORMAT_EAN_13 -> Ean13Text(eanCode)
                        Barcode.FORMAT_EAN_8 -> Ean8Text(eanCode)
                        else -> OtherBarcodeText(eanCode)
                    }
                    .let { barcodeText -> detectedBarcodeTextProvider.extractCode(barcodeText) }

                if (codeText != null) {
                    onCodeScanned(codeText)
                }
            }
        }.addOnCompleteListener { imageProxy.close() }
    }
}
