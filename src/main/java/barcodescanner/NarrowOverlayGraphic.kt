/*
 * Supplies the narrow scan-box shape for the overlay mask. It reuses OverlayGraphic's drawing and
 * replaces only the box geometry.
 */
package barcodescanner

import android.graphics.Paint
import android.graphics.RectF
import androidx.core.content.res.ResourcesCompat
import org.fenvanix.screens.scanner.camera.GraphicOverlay
import app.resources2.DimenIds

/**
 * Graphic instance for rendering the scan box overlay mask within the associated graphic overlay.
 * @param overlay the graphic overlay instance
 */
internal class NarrowOverlayGraphic(
    overlay: GraphicOverlay,
) : OverlayGraphic(overlay) {

    override fun computeBox(overlay: GraphicOverlay): RectF {
        val overlayWidth = overlay.width.toFloat()
        val overlayHeight = overlay.height.toFloat()
        val boxWidth = overlayWidth * ResourcesCompat.getFloat(overlay.resources, DimenIds.scanBoxWidthRatio)
        val boxHeight = overlayHeight * ResourcesCompat.getFloat(overlay.resources, DimenIds.narrowScanBoxHeightRatio)
        val cx = overlayWidth / 2
        // Unlike the base box, the vertical ratio places the top edge, not the centre. On a
        // 1920-high overlay with top ratio 0.3 and height ratio 0.1, the top is 576 and the bottom
        // 768. Horizontally the box stays centred.
        val cy = overlayHeight * ResourcesCompat.getFloat(overlay.resources, DimenIds.narrowScanBoxTopRatio)
        val left = cx - boxWidth / 2
        val top = cy
        val right = cx + boxWidth / 2
        val bottom = cy + boxHeight

        return RectF(left, top, right, bottom)
    }

    override fun getBorderPaint(): Paint {
        return super.getBorderPaint()
    }
}
