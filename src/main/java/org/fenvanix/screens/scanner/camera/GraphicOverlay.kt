/*
 * Keeps a lock-guarded list of Graphic objects and paints them over the view in insertion order.
 * add() and clear() may be called from any thread. clear() also schedules a redraw through
 * postInvalidate.
 */
package org.fenvanix.screens.scanner.camera

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

class GraphicOverlay constructor(context: Context, attrs: AttributeSet) :
    View(context, attrs) {
    private val lock = Any()
    private val graphics: ArrayList<Graphic> = ArrayList()

    abstract class Graphic protected constructor(overlay: GraphicOverlay) {
        protected val context: Context = overlay.context

        abstract fun draw(canvas: Canvas)
    }

    fun add(graphic: Graphic) {
        synchronized(lock) {
            // Adding does not trigger a redraw, so a new graphic appears only on the next
            // invalidation.
            graphics.add(graphic)
        }
    }

    fun clear() {
        synchronized(lock) { graphics.clear() }
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        synchronized(lock) {
            for (graphic in graphics) {
                graphic.draw(canvas)
            }
        }
    }
}
