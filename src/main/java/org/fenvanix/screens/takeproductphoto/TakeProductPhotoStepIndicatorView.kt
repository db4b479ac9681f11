/*
 * Lays out a horizontal row of equal-width StepDot views separated by fixed-width spacers, and
 * marks the first N dots as active. setupSteps builds the row. setProgress only restyles existing
 * dots, so it has no effect until setupSteps has run.
 */
package org.fenvanix.screens.takeproductphoto

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.view.children
import app.resources2.DimenIds
import app.resources2.DrawableIds

class TakeProductPhotoStepIndicatorView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    private fun createStepView(): StepDot {
        return StepDot(context).apply {
            // A width of 0 with weight 1 makes all dots share the width left over after the
            // spacers equally.
            layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT).apply {
                weight = 1f
            }
        }
    }

    private fun createSpacer(): Space {
        return Space(context).apply {
            layoutParams = LayoutParams(
                context.resources.getDimensionPixelSize(DimenIds.stepSpacing),
                LayoutParams.MATCH_PARENT
            )
        }
    }

    fun setProgress(progress: Int) {
        // Spacers are filtered out so that index counts dots only. For example, with progress 2
        // and four steps, dots 0 and 1 are active and dots 2 and 3 are inactive. A progress of 0
        // or less leaves every dot inactive.
        for ((index, child) in children.filterIsInstance<StepDot>().withIndex()) {
            val step = if (index < progress) {
                DrawableIds.stepActive
            } else {
                DrawableIds.stepInactive
            }

            child.setBackgroundResource(step)
        }
    }

    fun setupSteps(stepsCount: Int) {
        // Clears the previous row so that repeated calls don't stack dots.
        removeAllViews()

        for (i in 1..stepsCount) {
            addView(createStepView())
            // A spacer goes only between dots, so three steps give dot, space, dot, space, dot. A
            // count of zero or less leaves the view empty.
            if (i != stepsCount) {
                addView(createSpacer())
            }
        }
    }
}
