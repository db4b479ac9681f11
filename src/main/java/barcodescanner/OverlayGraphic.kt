/*
 * Draws a dimmed full-screen mask with a transparent rounded scan box and a border around it.
 * Subclasses supply the box through computeBox and may adjust the border paint. Both are called
 * while this base class is being constructed, so the box is fixed for the graphic's lifetime and
 * sized from the overlay's dimensions at that moment.
 */
package barcodescanner

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import org.fenvanix.screens.scanner.camera.GraphicOverlay
import app.resources.ColorIds
import app.resources2.DimenIds

/**
 * Graphic instance for rendering the scan box overlay mask within the associated graphic overlay.
 * @param overlay the graphic overlay instance
 */
internal abstract class OverlayGraphic(
    overlay: GraphicOverlay,
) : GraphicOverlay.Graphic(overlay) {

    private val borderPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, ColorIds.scanBoxBorder)
        style = Paint.Style.STROKE
    }
    private val backgroundPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, ColorIds.scanOverlayBackground)
    }

    /**
     * getBorderPaint is called during construction, so borderPaint must be declared above this
     * line. The clear stroke copies the border's width as it stands at this point.
     */
    private val clearPaint: Paint = Paint().apply {
        strokeWidth = getBorderPaint().strokeWidth
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val cornerRadius = context.resources.getDimensionPixelOffset(DimenIds.scanBoxCornerRadius).toFloat()

    /**
     * Runs in the constructor, before subclass fields are initialised, so an override may rely
     * only on its overlay argument.
     */
    private val boundingBox = computeBox(overlay)

    override fun draw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), backgroundPaint)
        // Filling and then stroking with the CLEAR paint erases the box plus a border-wide band
        // along its edge. The border is then drawn over that cleared area rather than over the dim
        // background.
        clearPaint.style = Paint.Style.FILL
        canvas.drawRoundRect(boundingBox, cornerRadius, cornerRadius, clearPaint)
        clearPaint.style = Paint.Style.STROKE
        canvas.drawRoundRect(boundingBox, cornerRadius, cornerRadius, clearPaint)
        canvas.drawRoundRect(boundingBox, cornerRadius, cornerRadius, getBorderPaint())
    }

    open fun computeBox(overlay: GraphicOverlay): RectF {
        val overlayWidth = overlay.width.toFloat()
        val overlayHeight = overlay.height.toFloat()
        val boxWidth = overlayWidth * ResourcesCompat.getFloat(overlay.resources, DimenIds.scanBoxWidthRatio)
        val boxHeight = overlayHeight * ResourcesCompat.getFloat(overlay.resources, DimenIds.scanBoxHeightRatio)
        val cx = overlayWidth / 2
        val cy = overlayHeight / 2
        val left = cx - boxWidth / 2
        val top = cy - boxHeight / 2
        val right = cx + boxWidth / 2
        val bottom = cy + boxHeight / 2

        return RectF(left, top, right, bottom)
    }

    open fun getBorderPaint(): Paint = borderPaint
}
