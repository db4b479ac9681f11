/*
 * Draws a divider at the trailing edge of each child that its ItemEvaluator accepts, and reserves
 * room for it through item offsets. The drawable comes from the theme first and can be replaced
 * with setDrawable2. Orientation decides which routine draws and which edge is offset: VERTICAL
 * lists get horizontal lines at each child's bottom, and HORIZONTAL lists get vertical lines at
 * each child's right. The bounds Rect is reused on every draw.
 */
package divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * [RecyclerView.ItemDecoration] that draws a divider after every item accepted by the
 * given [ItemEvaluator]. It supports both [LinearLayout.HORIZONTAL] and
 * [LinearLayout.VERTICAL] orientations.
 */
class DividerItemDecoration(
    context: Context,
    orientation: Int,
    private val itemEvaluator: ItemEvaluator
) : RecyclerView.ItemDecoration() {
    /**
     * Null when the theme has no listDivider and no drawable has been set; drawing is then skipped
     * and offsets are zero.
     */
    private var divider: Drawable? = null

    /**
     * Current orientation. Either [LinearLayout.HORIZONTAL] or [LinearLayout.VERTICAL].
     */
    private var orientation = 0
    /**
     * Scratch rectangle filled by getDecoratedBoundsWithMargins on each loop pass, so drawing
     * allocates no Rect per child.
     */
    private val bounds = Rect()

    /**
     * Sets the orientation for this divider. This should be called if
     * [RecyclerView.LayoutManager] changes orientation.
     *
     * @param orientation [LinearLayout.HORIZONTAL] or [LinearLayout.VERTICAL]
     */
    fun setOrientation(orientation: Int) {
        // Any value other than the two LinearLayout constants throws IllegalArgumentException,
        // including the initial 0 if init did not call this.
        require(!(orientation != LinearLayout.HORIZONTAL && orientation != LinearLayout.VERTICAL)) { "Invalid orientation. It should be either HORIZONTAL or VERTICAL" }
        this.orientation = orientation
    }

    /**
     * Sets the [Drawable] for this divider.
     *
     * @param drawable Drawable that should be used as a divider.
     */
    fun setDrawable2(drawable: Drawable) {
        divider = drawable
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without a layout manager there are no decorated bounds to measure, so nothing is drawn.
        if (parent.layoutManager == null || divider == null) {
            return
        }
        // A VERTICAL list stacks items, so the separators are horizontal lines drawn by
        // drawHorizontal.
        if (orientation == LinearLayout.VERTICAL) {
            drawHorizontal(c, parent)
        } else {
            drawVertical(c, parent)
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        // The save/restore pair keeps the padding clip from leaking into later drawing on the same
        // canvas.
        canvas.save()
        val top: Int
        val bottom: Int

        // With clipToPadding the line spans only the padded area and is clipped to it; otherwise
        // it runs the full parent height.
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(
                parent.paddingLeft, top,
                parent.width - parent.paddingRight, bottom
            )
        } else {
            top = 0
            bottom = parent.height
        }
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val childPosition = parent.getChildAdapterPosition(child)
            if (!itemEvaluator.shouldDivide(childPosition, parent.adapter)) {
                continue
            }
            parent.layoutManager!!.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationX keeps the line attached to a child that is moving in an
            // animation. Example: right 400, translationX 0, intrinsicWidth 2 gives bounds 398 to
            // 400.
            val offset = bounds.right + child.translationX.roundToInt()
            val left = offset - divider!!.intrinsicWidth
            divider!!.setBounds(left, top, offset, bottom)
            divider!!.draw(canvas)
        }
        canvas.restore()
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val childPosition = parent.getChildAdapterPosition(child)
            if (!itemEvaluator.shouldDivide(childPosition, parent.adapter)) {
                continue
            }
            // Example: bounds bottom 300, translationY 0, intrinsicHeight 2 gives a line from 298
            // to 300, inside the bottom offset that getItemOffsets reserved.
            parent.getDecoratedBoundsWithMargins(child, bounds)
            val offset = bounds.bottom + child.translationY.roundToInt()
            val top = offset - divider!!.intrinsicHeight
            divider!!.setBounds(left, top, right, offset)
            divider!!.draw(canvas)
        }
        canvas.restore()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (divider == null) {
            // The indexed assignment calls Rect.set(0, 0, 0, value), so only the bottom is set,
            // here to zero.
            outRect[0, 0, 0] = 0
            return
        }
        // Space is reserved for every item, whether or not the evaluator draws a divider after it.
        if (orientation == LinearLayout.VERTICAL) {
            outRect[0, 0, 0] = divider!!.intrinsicHeight
        } else {
            outRect.set(0, 0, divider!!.intrinsicWidth, 0)
        }
    }

    companion object {
        /**
         * Theme attribute whose drawable becomes the default divider.
         */
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }

    // Takes the divider from the theme's listDivider attribute and applies the given orientation.
    init {
        // This block sits below the property initializers, so divider = null and orientation = 0
        // are already applied and are not able to overwrite what it sets here.
        val a = context.obtainStyledAttributes(ATTRS)
        divider = a.getDrawable(0)
        if (divider == null) {
            Log.w(
                "DividerItem",
                "@android:attr/listDivider was not set in the theme used for this " +
                        "DividerItemDecoration. Please set that attribute all call setDrawable()"
            )
        }
        // The TypedArray is recycled after its one read.
        a.recycle()
        setOrientation(orientation)
    }
}
