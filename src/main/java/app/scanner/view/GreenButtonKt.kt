/*
 * Provides a reusable green, fully rounded button that shows one line of centered white text and
 * calls back when tapped. The caller supplies the outer modifier and text style, and this function
 * layers its padding, clipping, fill and click handling on top.
 */
package app.scanner.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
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
import org.fenvanix.R

@Composable
fun GreenButton(modifier: Modifier, text: String, textStyle: TextStyle, onClick: () -> Unit) {
    // The bottom padding comes before the clip, so that 1dp stays outside the green shape and is
    // not part of the tappable area.
    Box(
        modifier = modifier
            .padding(bottom = 1.dp)
            .clip(CircleShape)
            .background(colorResource(R.color.green))
            .noRippleClickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // The label is limited to one line and ends with an ellipsis when too long, so the button
        // height never grows with the text.
        Text(
            text = text,
            color = Color.White,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle
        )
    }
}
