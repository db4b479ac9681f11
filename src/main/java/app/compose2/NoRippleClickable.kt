/*
 * Makes a modifier clickable with no press indication drawn, so a tap runs the callback without a
 * ripple.
 */
package app.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.noRippleClickable(onClick: () -> Unit) =
    composed {
        // Wrapped in composed so that remember keeps one interaction source per use.
        clickable(
            indication = null,
            interactionSource = remember { MutableInteractionSource() },
            onClick = {
                onClick()
            },
        )
    }
