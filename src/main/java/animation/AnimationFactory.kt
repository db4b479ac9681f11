package animation

import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation

/**
 * Builds the counter's pulse: the view grows to [animationRate], shrinks below its size by
 * [slideRate1st] of that growth and settles back, one step after another, [durationMs] each.
 */
object AnimationFactory {

    fun createPulseAnimation(animationRate: Float, slideRate1st: Float, durationMs: Long): AnimationSet {
        val shrinkRate = 1f - (animationRate - 1f) * slideRate1st
        // Each step scales the result of the one before it.
        val steps = listOf(animationRate, shrinkRate / animationRate, 1f / shrinkRate)
        return AnimationSet(false).apply {
            steps.forEachIndexed { index, rate ->
                addAnimation(
                    ScaleAnimation(1f, rate, 1f, rate, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                        .apply {
                            duration = durationMs
                            startOffset = durationMs * index
                            fillAfter = true
                        }
                )
            }
        }
    }
}
