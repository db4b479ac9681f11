/*
 * Renders a text badge on a colored background with only its top-end and bottom-start corners
 * rounded, taking both colors as packed ARGB ints converted through Color(Int).
 */
package app.product.promoted

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.typography.AppTypographyLocal

@Composable
fun BadgePopular(
    text: String,
    textColor: Int,
    backgroundColor: Int
) {
    // Clip comes before background, so the fill follows the two rounded corners; the padding then
    // insets the text by 12 and 7 dp.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(topEnd = 12.dp, bottomStart = 12.dp))
            .background(color = Color(backgroundColor))
            .padding(horizontal = 12.dp, vertical = 7.dp)
    ) {
        Text(
            text = text,
            color = Color(textColor),
            style = AppTypographyLocal.current.subtitleS3SemiBold12
        )
    }
}
