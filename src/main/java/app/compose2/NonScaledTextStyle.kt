package app.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/**
 * The style with its sizes undone from the user's font scale, for text that must keep its size in
 * a fixed layout.
 */
@Composable
fun nonScaledTextStyle(style: TextStyle): TextStyle {
    val fontScale = LocalDensity.current.fontScale
    fun TextUnit.unscaled() = if (isSp) this / fontScale else this
    return style.copy(fontSize = style.fontSize.unscaled(), lineHeight = style.lineHeight.unscaled())
}
