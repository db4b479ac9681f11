/*
 * Styles a score ProgressBar. setScore builds a fresh layered drawable from the SCORE_PROGRESS
 * resource and a rounded, coloured, horizontally scaled background, installs it, and then applies
 * max and score.
 */
package screens.product.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ScaleDrawable
import android.view.Gravity
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import drawables.DrawableLayers
import app.resources2.DimenIds
import app.resources2.DrawableIds

object ScoreProgressBarStyler {
    private fun createProgressDrawable(context: Context, color: Int): Drawable {
        // requireNotNull throws IllegalArgumentException if the resource cannot be loaded.
        val progressDrawable =
            requireNotNull(ContextCompat.getDrawable(context, DrawableIds.SCORE_PROGRESS))

        val backgroundDrawable = createScaledBackground(context, color)
        return DrawableLayers.combine(progressDrawable, backgroundDrawable)
    }

    private fun createScaledBackground(context: Context, color: Int): ScaleDrawable {
        val backgroundDrawable = createCornerBackground(context, color)

        // With scaleWidth 1.0, scaleHeight 0.0 and START gravity, the width follows the drawable's
        // level while the height stays full. At level 5000 of 10000 it draws half the width from
        // the start edge.
        val scaledDrawable =
            createScaleDrawable(backgroundDrawable, Gravity.START, 1.0f, 0.0f)
        return scaledDrawable
    }

    private fun createScaleDrawable(
        drawable: GradientDrawable,
        gravity: Int,
        scaleWidth: Float,
        scaleHeight: Float,
    ): ScaleDrawable = ScaleDrawable(drawable, gravity, scaleWidth, scaleHeight)

    fun createCornerBackground(context: Context, color: Int): GradientDrawable {
        val cornerPx = context.resources.getDimension(DimenIds.SCORE_CORNER_RADIUS)

        val backgroundDrawable = GradientDrawable().apply {
            cornerRadius = cornerPx
            setColor(color)
        }

        return backgroundDrawable
    }

    fun setScore(scoreProgressBar: ProgressBar, score: Int, max: Int, color: Int) {
        val context = scoreProgressBar.context

        val progressDrawable = createProgressDrawable(context, color)
        scoreProgressBar.progressDrawable = progressDrawable
        // max is set before progress because ProgressBar clamps progress to max. With an old max
        // of 100, a score of 150 out of 200 would otherwise be stored as 100.
        scoreProgressBar.max = max
        scoreProgressBar.progress = score
    }
}
