/*
 * ConstraintLayout whose own drawing and children are clipped to a rounded rectangle with a
 * separate radius per corner. Radii are read once from XML attributes. Each corner falls back to
 * the shared radius attribute and then to 0. onSizeChanged rebuilds the clip path for the new
 * bounds, and draw and dispatchDraw both clip to it inside a save/restore pair.
 */
package org.fenvanix.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources2.AttrIds

class RoundedConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE_DEPTH
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Stays empty until the first onSizeChanged builds it from the view's size.
     */
    private val path = Path()
    private lateinit var cornerRadius: CornerRadius

    init {
        val attributes = context.obtainStyledAttributes(attrs, AttrIds.RoundedConstraintLayout, defStyleAttr, 0)
        val defaultRadius = attributes.getDimension(AttrIds.RoundedConstraintLayout_radius, 0.0f)
        cornerRadius =
            CornerRadius(
                attributes.getDimension(AttrIds.RoundedConstraintLayout_radiusTopLeft, defaultRadius),
                attributes.getDimension(AttrIds.RoundedConstraintLayout_radiusTopRight, defaultRadius),
                attributes.getDimension(AttrIds.RoundedConstraintLayout_radiusBottomLeft, defaultRadius),
                attributes.getDimension(AttrIds.RoundedConstraintLayout_radiusBottomRight, defaultRadius)
            )
        attributes.recycle()
    }

    private fun updateClipPath(rect: RectF) {
        path.reset()
        // addRoundRect takes x/y radius pairs clockwise from top-left, so bottom-right comes
        // before bottom-left here, unlike in CornerRadius; e.g. radius 8 with radiusTopLeft 16
        // gives 16,16,8,8,8,8,8,8.
        path.addRoundRect(
            rect,
            floatArrayOf(
                cornerRadius.topLeft,
                cornerRadius.topLeft,
                cornerRadius.topRight,
                cornerRadius.topRight,
                cornerRadius.bottomRight,
                cornerRadius.bottomRight,
                cornerRadius.bottomLeft,
                cornerRadius.bottomLeft
            ),
            Path.Direction.CW
        )
        path.close()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Clipping here covers the children; the finally restores the canvas even if drawing
        // throws, so the clip does not leak into later drawing.
        val saveCount = canvas.save()
        try {
            canvas.clipPath(path)
            super.dispatchDraw(canvas)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    /**
     * Also clips the view's own background and foreground, which draw paints outside dispatchDraw.
     */
    override fun draw(canvas: Canvas) {
        val saveCount = canvas.save()
        try {
            canvas.clipPath(path)
            super.draw(canvas)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int
    ) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateClipPath(RectF(0f, 0f, w.toFloat(), h.toFloat()))
    }

    data class CornerRadius(
        val topLeft: Float,
        val topRight: Float,
        val bottomLeft: Float,
        val bottomRight: Float
    )

    companion object {
        private const val DEFAULT_STYLE_DEPTH = 0
    }
}
