/*
 * Slides the bottom bar into view by animating three of the binding's views upward to their
 * resting position together, then calls back once the set ends.
 */
package main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import app.databinding.BottomBarBinding

object ViewAnimator {

    fun animateIn(binding: BottomBarBinding, onAnimationEnd: () -> Unit) {
        // Every view starts offset by imageView's height rather than its own, so all three move as
        // one block; an unmeasured imageView gives 0 and no visible motion.
        val animator1: ObjectAnimator = ObjectAnimator.ofFloat(
            binding.bottomAppBar,
            "translationY",
            binding.imageView.height.toFloat(),
            0f
        )
        val animator2: ObjectAnimator =
            ObjectAnimator.ofFloat(
                binding.imageView,
                "translationY",
                binding.imageView.height.toFloat(),
                0f
            )
        val animator3: ObjectAnimator = ObjectAnimator.ofFloat(
            binding.spacerView,
            "translationY",
            binding.imageView.height.toFloat(),
            0f
        )
        // A single interpolator and a 300 ms duration are shared by all three animators so they
        // stay in step.
        val interpolator = DecelerateInterpolator()
        animator1.duration = 300
        animator1.interpolator = interpolator
        animator2.duration = 300
        animator2.interpolator = interpolator
        animator3.duration = 300
        animator3.interpolator = interpolator
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animator1, animator2, animator3)

        animatorSet.addListener(
            object : AnimatorListenerAdapter() {
                // Also called after the set is cancelled, since Animator reports end following
                // cancel.
                override fun onAnimationEnd(animation: Animator) {
                    onAnimationEnd.invoke()
                }
            }
        )
        animatorSet.start()
    }
}
