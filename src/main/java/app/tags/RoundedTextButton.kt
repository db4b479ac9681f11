/*
 * Draws a single-line text button inside a box with rounded corners and a thin black outline.
 * Modifier order matters: clipping comes before the click handler and border so drawing stays
 * within the rounded shape, and padding comes last so it sits inside the border and within the
 * clickable area. Text too long for one line ends with an ellipsis.
 */
package app.tags

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose2.noRippleClickable
import app.resources.ColorIds

/**
 * Shared by clip and border so the outline matches the clipped shape.
 */
private val CornerRadius = 20.dp

@Composable
internal fun RoundedTextButton(
    modifier: Modifier = Modifier,
    text: String,
    paddingValues: PaddingValues,
    textStyle: TextStyle,
    onClick: () -> Unit,
) {
    Box(
        modifier =
            modifier
                .clip(RoundedCornerShape(CornerRadius))
                .noRippleClickable { onClick() }
                .border(1.dp, Color.Black, RoundedCornerShape(CornerRadius))
                .padding(paddingValues),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = colorResource(ColorIds.roundedButtonText),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle,
        )
    }
}
