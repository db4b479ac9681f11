/*
 * Paints a solid color bar behind its text and then draws the text over it. The bar starts
 * verticalOffset pixels below the line top and is spanHeight pixels tall. The span's width is the
 * measured text width, and font metrics are left unchanged.
 */
package divider

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

class HighlightSpan(color: Int, spanHeight: Int, private val verticalOffset: Int) : ReplacementSpan() {
    private val color: Int
    private val height: Int

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return Math.round(paint.measureText(text, start, end))
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val lastColor = paint.color
        // Example: top 10, verticalOffset 4, height 6 fills rows 14 to 20 across the text width.
        val rect = RectF(x, (top + verticalOffset).toFloat(), x + paint.measureText(text, start, end), (top + verticalOffset + height).toFloat())
        paint.color = color
        canvas.drawRect(rect, paint)
        // The paint is shared with the text, so its color is restored before drawing the
        // characters.
        paint.color = lastColor
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }

    init {
        this.color = color
        height = spanHeight
    }
}
