package app.ui.typography

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The app's text styles, in the default font family unless a theme provides others.
 */
val AppTypographyLocal: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { Typography() }
