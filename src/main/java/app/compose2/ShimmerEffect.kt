/*
 * Paints a moving grey-white-grey gradient behind the content as a loading placeholder. A composed
 * modifier gives each use its own infinite transition.
 */
package app.compose2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * A grey band sweeping across, shown while content is loading.
 */
fun Modifier.shimmerEffect(): Modifier = composed {
    val transition = rememberInfiniteTransition(label = "shimmer")
    // Runs from -500 to 1000 px linearly in one second and then starts over, so the band enters
    // from the left and leaves on the right.
    val offset by transition.animateFloat(
        initialValue = -SHIMMER_WIDTH,
        targetValue = 2 * SHIMMER_WIDTH,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1000, easing = LinearEasing)),
        label = "shimmer",
    )
    // The gradient covers 500 px from the offset; the area around it stays light grey.
    background(
        Brush.linearGradient(
            colors = listOf(Color.LightGray, Color.White, Color.LightGray),
            start = Offset(offset, 0f),
            end = Offset(offset + SHIMMER_WIDTH, 0f),
        ),
    )
}

/**
 * The band's width in pixels, which also sets where the sweep starts and ends.
 */
private const val SHIMMER_WIDTH = 500f
