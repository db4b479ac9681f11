/*
 * Draws a five-pointed star: the ten-point path is rebuilt on each draw, the part left of width
 * times fraction is filled through a clip, and the whole outline is stroked on top.
 */
package org.fenvanix.screens.product.rating

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

private val starColor = Color(0xFFFFB400)

/**
 * A rating star, filled from the left over the given fraction (0 to 1) of its width.
 */
@Composable
fun StarIcon(fraction: Float, modifier: Modifier = Modifier) {
    Canvas(modifier = modifier.size(16.dp)) {
        val star = Path().apply {
            for (i in 0 until 10) {
                // Even points sit on the outer radius, half the smaller side, and odd points on
                // the inner radius, a fifth of it; on a 16 by 16 dp canvas that is 8 dp and 3.2
                // dp.
                val radius = if (i % 2 == 0) size.minDimension / 2 else size.minDimension / 5
                // Steps of 36 degrees, shifted back by 90, so point 0 is straight above the
                // centre.
                val angle = Math.PI / 5 * i - Math.PI / 2
                val point = Offset(center.x + (radius * cos(angle)).toFloat(), center.y + (radius * sin(angle)).toFloat())
                if (i == 0) moveTo(point.x, point.y) else lineTo(point.x, point.y)
            }
            close()
        }
        // Only x from 0 to width times fraction is filled: 0.5 fills the left half, 0 fills
        // nothing, 1 fills all.
        clipRect(right = size.width * fraction) { drawPath(star, starColor) }
        // The outline is drawn outside the clip, so the unfilled part still shows its edge.
        drawPath(star, starColor, style = Stroke(width = 1.dp.toPx()))
    }
}
