package app.ui.typography

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

/**
 * The background that each piece of Compose content in a view sits on.
 */
@Composable
fun ContentSurface(content: @Composable () -> Unit) {
    Surface(color = AppColorsLocal.current.baseBackground, content = content)
}
