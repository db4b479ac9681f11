package barcodescanner

import android.graphics.Paint
import androidx.core.content.ContextCompat
import org.fenvanix.screens.scanner.camera.GraphicOverlay
import app.resources.ColorIds
import app.resources2.DimenIds

/**
 * Graphic instance for rendering the scan box overlay mask within the associated graphic overlay.
 * @param overlay the graphic overlay instance
 */
internal class WideOverlayGraphic(
    overlay: GraphicOverlay,
) : OverlayGraphic(overlay) {

    private val strokePaint = Paint().apply {
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, ColorIds.scanBoxStroke)
    }
    private val horizontalInset = overlay.resources.getDimensionPixelOffset(DimenIds.scanBoxHorizontalInset)
    private val verticalInset = overlay.resources.getDimensionPixelOffset(DimenIds.scanBoxVerticalInset)
    private val alpha = strokePaint.alpha

    /**
     * Runs during base construction, before this class's fields are set, so it may use only
     * context. The stroke width it sets is also copied by clearPaint, so the cleared ring matches
     * the border.
     */
    override fun getBorderPaint(): Paint {
        return super.getBorderPaint().apply {
            strokeWidth = context.resources.getDimensionPixelOffset(DimenIds.scanBoxBorderWidth).toFloat()
        }
    }
}
