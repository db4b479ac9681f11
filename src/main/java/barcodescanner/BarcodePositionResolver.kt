/*
 * Decides whether a detected barcode lies inside the on-screen scan box, using the same resource
 * ratios the overlay graphics draw with. isInScanBox first normalises the frame to portrait. A
 * feature flag then picks either the narrow box, whose top edge sits at a fixed fraction of the
 * height, or the centred wide box. In both cases only the barcode's centre point is tested, and
 * the box edges count as inside.
 */
package barcodescanner

import android.content.res.Resources
import android.graphics.Rect
import androidx.core.content.res.ResourcesCompat
import com.google.mlkit.vision.common.InputImage
import kotlin.math.roundToInt
import app.remoteconfig.DynamicScannerFeatureFlag
import app.resources2.DimenIds

class BarcodePositionResolver(
    private val resources: Resources,
    private val showDynamicScannerFeatureProvider: DynamicScannerFeatureFlag,
) {
    /**
     * Ratios are read from resources once, on first use, and reused for every frame after that.
     */
    private val cachedWidthRatio by lazy { ResourcesCompat.getFloat(resources, DimenIds.scanBoxWidthRatio) }
    private val cachedHeightRatio by lazy { ResourcesCompat.getFloat(resources, DimenIds.scanBoxHeightRatio) }
    private val cachedNarrowBoxRatio by lazy { ResourcesCompat.getFloat(resources, DimenIds.narrowScanBoxHeightRatio) }
    private val cachedWideBoxRatio by lazy { ResourcesCompat.getFloat(resources, DimenIds.narrowScanBoxTopRatio) }

    private fun getWidthRatio(): Float {
        return cachedWidthRatio
    }

    private fun getWideBoxRatio(): Float {
        return cachedWideBoxRatio
    }

    private fun getHeightRatio(): Float {
        return cachedHeightRatio
    }

    private fun getNarrowBoxRatio(): Float {
        return cachedNarrowBoxRatio
    }

    private fun isInNarrowBox(
        detectedEanBox: Rect,
        imageWidth: Int,
        imageHeight: Int,
    ): Boolean {
        // Take width ratio 0.8, height ratio 0.1 and top ratio 0.3 on a 720×1280 frame: width 576,
        // left 72, right 648, top 384, bottom 512.
        val boxWith = (imageWidth * getWidthRatio()).roundToInt()
        val boxHeight = (imageHeight * getNarrowBoxRatio()).roundToInt()
        val boxLeft = (imageWidth - boxWith) / 2
        val boxTop = (imageHeight * getWideBoxRatio()).roundToInt()
        val boxRight = boxLeft + boxWith
        val boxBottom = boxTop + boxHeight

        val eanCenterX = detectedEanBox.centerX()
        val eanCenterY = detectedEanBox.centerY()

        return eanCenterX in boxLeft..boxRight && eanCenterY in boxTop..boxBottom
    }

    private fun isInWideBox(
        detectedEanBox: Rect,
        imageWidth: Int,
        imageHeight: Int,
    ): Boolean {
        val boxWith = (imageWidth * getWidthRatio()).roundToInt()
        val boxHeight = (imageHeight * getHeightRatio()).roundToInt()
        val boxLeft = (imageWidth - boxWith) / 2
        // Centred vertically: on a 1280-high frame with height ratio 0.25, the box height is 320,
        // top 480 and bottom 800. Integer division drops an odd remainder.
        val boxTop = (imageHeight - boxHeight) / 2
        val boxRight = boxLeft + boxWith
        val boxBottom = boxTop + boxHeight

        val eanCenterX = detectedEanBox.centerX()
        val eanCenterY = detectedEanBox.centerY()

        return eanCenterX in boxLeft..boxRight && eanCenterY in boxTop..boxBottom
    }

    fun isInScanBox(
        detectedEanBox: Rect,
        image: InputImage,
    ): Boolean {
        // Treat the image as portrait: the shorter side is the width.
        val imageWidth: Int
        val imageHeight: Int
        // A 1280×720 frame becomes width 720 and height 1280 here.
        if (image.width > image.height) {
            imageWidth = image.height
            imageHeight = image.width
        } else {
            imageWidth = image.width
            imageHeight = image.height
        }

        // The flag is read on every call, so the box used can change between frames.
        return if (showDynamicScannerFeatureProvider.isEnabled()) {
            isInNarrowBox(detectedEanBox, imageWidth, imageHeight)
        } else {
            isInWideBox(detectedEanBox, imageWidth, imageHeight)
        }
    }
}
