/*
 * Renders a 42 dp tall floating action button with a green background taken from resources and a
 * bold white text label. Elevation is zero in every state, and a disabled button is not drawn at
 * all.
 */
package app.categories.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.fenvanix.R

/**
 * Zero dp, passed as each of the four elevation arguments below.
 */
private val noPadding = 0.dp
@Composable
internal fun GreenFabButton(
    text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true
) {
    // When disabled, nothing is emitted, so the button takes no space in the layout rather than
    // showing a greyed-out state.
    if (!enabled) return
    // CircleShape on a button wider than it is tall gives rounded ends, and the label's 27 dp
    // horizontal padding sets the width.
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier.height(42.dp),
        shape = CircleShape,
        backgroundColor = colorResource(id = R.color.green_button),
        contentColor = Color.White,
        elevation = FloatingActionButtonDefaults.elevation(
            noPadding, noPadding, noPadding, noPadding
        ),
        content = {
            Text(
                text = text,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = Color.White,
                modifier = Modifier.padding(horizontal = 27.dp)
            )
        },
    )
}
