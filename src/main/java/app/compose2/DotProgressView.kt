/*
 * Draws a centred horizontal row of round indicator dots, one per item. The dot at the selected
 * index is filled with the theme's base text colour and the rest with a fixed light grey.
 */
package app.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.typography.AppColorsLocal

private val dotSize: Dp = 8.dp
private val dotColor: Color = Color(0xFFDADADA)

@Composable
fun DotProgressView(count: Int, selected: Int, modifier: Modifier) {
    Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically, modifier = modifier) {
        // With zero or one item nothing is drawn, so the Row stays empty rather than showing a
        // lone dot. Row is inline, so this return leaves the whole function.
        if (count <= 1) return
        repeat(count) {
            // A selected value outside 0 until count matches no dot, so every dot stays grey.
            val isSelected = it == selected
            // Half a dot of padding on each side puts dot centres two dot sizes apart, e.g. 16 dp
            // apart for 8 dp dots.
            Box(
                modifier =
                    Modifier
                        .padding(horizontal = dotSize / 2)
                        .size(dotSize)
                        .background(if (isSelected) AppColorsLocal.current.baseText else dotColor, CircleShape),
            )
        }
    }
}
