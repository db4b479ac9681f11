/*
 * Decodes a camera frame with ZXing, limited by hints to RSS Expanded symbols, and reports the
 * result through onCodeScanned. decodeFrame copies the first plane's bytes as luminance and can
 * rotate them a quarter turn. It binarises them and runs the shared MultiFormatReader. Found text
 * is wrapped as ItfText and cut by DetectedBarcodeTextProvider. Every exit path closes the
 * ImageProxy.
 */
package barcodescanner

import android.graphics.ImageFormat
import androidx.camera.core.ImageProxy
import barcodescanner.BarcodeText.ItfText
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import app.crashlytics.ExceptionLogger
import java.nio.ByteBuffer

class ZxingBarcodeDecoder(
    private val onCodeScanned: (String) -> Unit,
    private val exceptionLogger: ExceptionLogger,
    private val detectedBarcodeTextProvider: DetectedBarcodeTextProvider,
) {

    /**
     * One reader is reused across frames. decodeWithState relies on the hints set in init rather
     * than setting them again on each call.
     */
    private val reader = MultiFormatReader()
    /**
     * Only YUV formats are accepted, because their first plane is the luminance data the source is
     * built from.
     */
    private val supportedFormats = listOf(ImageFormat.YUV_420_888, ImageFormat.YUV_422_888, ImageFormat.YUV_444_888)

    init {
        reader.setHints(
            mapOf(
                DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.RSS_EXPANDED),
                DecodeHintType.TRY_HARDER to true,
            )
        )
    }

    private fun buildLuminanceSource(
        scaledData: ByteArray,
        dataWidth: Int,
        dataHeight: Int,
        width: Int,
        height: Int,
    ): PlanarYUVLuminanceSource {
        return PlanarYUVLuminanceSource(scaledData, dataWidth, dataHeight, 0, 0, width, height, false)
    }

    // Rotates a single-channel plane by 90 degrees clockwise.
    private fun rotate90(
        source: ByteArray,
        width: Int,
        height: Int,
    ): ByteArray {
        val rotated = ByteArray(source.size)
        for (y in 0 until height) {
            for (x in 0 until width) {
                // Source pixel (x, y) lands at row x, column height-1-y of an output that is
                // height pixels wide. With width 4 and height 2, (0,0) goes to index 1 and (3,1)
                // goes to index 6.
                rotated[(x * height) + height - y - 1] = source[x + y * width]
            }
        }
        return rotated
    }

    private fun toByteArray(buffer: ByteBuffer): ByteArray {
        // Rewinding makes each copy start at position 0, so reading the same plane buffer twice in
        // decodeFrame returns the full data both times.
        buffer.rewind()
        val data = ByteArray(buffer.remaining())
        buffer.get(data)
        return data
    }

    fun decodeFrame(imageProxy: ImageProxy, image: InputImage, rotated: Boolean) {
        if (supportedFormats.contains(image.format).not()) {
            imageProxy.close()
            return
        }
        val zxingData: ByteArray = toByteArray(imageProxy.planes.first().buffer)

        val source = if (rotated) {
            // The rotated data is height pixels wide and width pixels tall, so the dimensions are
            // passed swapped.
            buildLuminanceSource(
                scaledData = rotate90(
                    source = toByteArray(imageProxy.planes.first().buffer),
                    width = imageProxy.width,
                    height = imageProxy.height
                ),
                dataWidth = imageProxy.height,
                dataHeight = imageProxy.width,
                width = imageProxy.height,
                height = imageProxy.width,
            )
        } else {
            buildLuminanceSource(
                scaledData = zxingData,
                dataWidth = imageProxy.width,
                dataHeight = imageProxy.height,
                width = imageProxy.width,
                height = imageProxy.height,
            )
        }

        val zxingSource = HybridBinarizer(source)
        val binaryBitmap = BinaryBitmap(zxingSource)
        try {
            val zxingText: String = reader.decodeWithState(binaryBitmap).text
            val zxingText2 = ItfText(zxingText)
            val codeText = detectedBarcodeTextProvider.extractCode(zxingText2)
            if (codeText != null) {
                onCodeScanned(codeText)
            }
            imageProxy.close()
        } catch (e: NotFoundException) {
            // NotFoundException is the normal outcome when no barcode is found and is not logged.
            // Other failures are logged.
            imageProxy.close()
        } catch (e: Exception) {
            exceptionLogger.log(e)
            imageProxy.close()
        }
    }
}
