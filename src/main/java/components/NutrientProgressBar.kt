/*
 * Draws an 8 dp rounded bar: a light grey track with a fill whose width share comes from progress
 * and whose color comes from isOverLimit. The caller's modifier applies to the track only.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A bar filled to [progress] (0 to 1): red when the amount is over the limit, else green.
 */
@Composable
fun drawNutrientProgressBar(progress: Float, isOverLimit: Boolean, modifier: Modifier = Modifier) {
    Box(modifier.height(8.dp).clip(RoundedCornerShape(4.dp)).background(Color(0xFFE0E0E0))) {
        // progress is clamped first, so 1.4 fills the whole track and -0.2 leaves it empty. The
        // color depends only on isOverLimit, never on how full the bar is.
        Box(
            Modifier.fillMaxHeight().fillMaxWidth(progress.coerceIn(0f, 1f))
                .background(if (isOverLimit) Color(0xFFC62828) else Color(0xFF2E7D32))
        )
    }
}
