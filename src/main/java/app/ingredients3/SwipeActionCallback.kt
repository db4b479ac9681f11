/*
 * Paints a colored strip and a progressively revealed icon behind RecyclerView rows while they are
 * swiped left or right, leaving the swipe outcome to subclasses. Swiping is allowed only for
 * holders whose exact class is in the given set. The bitmap, paints and rectangles are built once
 * and reused on every draw.
 */
package app.ingredients3

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.reflect.KClass

/**
 * A callback handling swipe actions
 */
abstract class SwipeActionCallback(
    context: Context,
    @DrawableRes iconRes: Int,
    @ColorRes backgroundColorRes: Int,
    @DimenRes iconMarginRes: Int,
    private val swipeableHolderTypes: Set<KClass<out RecyclerView.ViewHolder>>
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    /**
     * requireNotNull throws at construction if the resource does not decode to a bitmap.
     */
    private val icon = requireNotNull(BitmapFactory.decodeResource(context.resources, iconRes))
    private val iconWidth = icon.width
    private val iconHeight = icon.height
    private val clearPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    private val iconMargin = context.resources.getDimensionPixelSize(iconMarginRes)
    private val iconSrcRect = Rect()
    private val iconDstRect = RectF()
    private val iconPaint = Paint()
    private val backgroundRect = Rect()
    private val backgroundPaint = Paint().apply { color = ContextCompat.getColor(context, backgroundColorRes) }

    private fun clearBackground(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float) {
        canvas.drawRect(left, top, right, bottom, clearPaint)
    }

    private fun drawBackground(canvas: Canvas, itemView: View, dX: Float) {
        // Negative dX is a left swipe, so the strip runs inward from the right edge; with
        // right=1080 and dX=-200 it spans 880..1080.
        with(backgroundRect) {
            if (dX < 0) {
                set(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
            } else {
                set(0, itemView.top, itemView.left + dX.toInt(), itemView.bottom)
            }
        }
        canvas.drawRect(backgroundRect, backgroundPaint)
    }

    private fun drawIcon(canvas: Canvas, itemView: View, dX: Float) {
        // Distance swiped beyond the margin; with dX=-60 and a 16px margin it is 44, and no icon
        // is drawn until it is positive.
        val tan = abs(dX) - iconMargin
        if (tan > 0) {
            if (dX < 0) drawIconLeft(itemView, tan.toInt()) else drawIconRight(itemView, tan.toInt())
            canvas.drawBitmap(icon, iconSrcRect, iconDstRect, iconPaint)
        }
    }

    private fun drawIconLeft(itemView: View, tan: Int) {
        val itemHeight = itemView.bottom - itemView.top
        // The icon appears from its right edge: a 48px icon with tan 20 draws source columns
        // 28..48, and the destination shifts by the same 28 so the slice stays anchored at right
        // minus margin.
        val boundary = (iconWidth - tan).coerceAtLeast(0)
        iconSrcRect.set(boundary, 0, iconWidth, iconHeight)
        val top = itemView.top + (itemHeight - iconHeight) / 2
        iconDstRect.set(
            (itemView.right - iconMargin - iconWidth + (boundary)).toFloat(),
            (top).toFloat(),
            (itemView.right - iconMargin).toFloat(),
            (top + iconHeight).toFloat()
        )
    }

    private fun drawIconRight(itemView: View, tan: Int) {
        val itemHeight = itemView.bottom - itemView.top
        // The icon grows from its left edge, drawing columns 0..min(tan, width) into a box that
        // starts at the margin.
        val boundary = tan.coerceAtMost(iconWidth)
        iconSrcRect.set(0, 0, boundary, iconHeight)
        val top = itemView.top + (itemHeight - iconHeight) / 2
        iconDstRect.set(
            (iconMargin).toFloat(),
            (top).toFloat(),
            (boundary + iconMargin).toFloat(),
            (top + iconHeight).toFloat()
        )
    }

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Compares the exact runtime class, so a subclass of a listed holder type is not
        // swipeable.
        return if (swipeableHolderTypes.contains(viewHolder::class)) super.getSwipeDirs(recyclerView, viewHolder) else 0
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        // At rest and not being dragged, the strip and icon are skipped and only the clear paint
        // is used.
        if (dX == 0F && !isCurrentlyActive) {
            clearBackground(canvas, itemView.right.toFloat() + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat())
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            return
        }
        drawBackground(canvas, itemView, dX)
        drawIcon(canvas, itemView, dX)
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    /**
     * Drag-to-reorder is disabled: the drag flags are 0 and onMove reports no move.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false
}
