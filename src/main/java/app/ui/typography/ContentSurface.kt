/*
 * Defines the app's colour palette as one AllColors value, each colour a packed ARGB literal, and
 * a composable that provides it to the content it wraps. ContentSurface first installs AppColors
 * in AppColorsLocal, then draws a material Surface filled with the palette's baseBackground and
 * places the content inside that Surface. Every descendant that reads AppColorsLocal.current
 * therefore gets this same palette.
 */
package app.ui.typography

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/** The app's colours, which ContentSurface provides to the content it wraps. */
val AppColors = AllColors(
    brandGreen = Color(0xFF2E7D32),
    brandBlue1 = Color(0xFF1565C0),
    brandBlue2 = Color(0xFF0D47A1),
    brandBabyBlue = Color(0xFFE3F2FD),
    baseText = Color(0xFF212121),
    baseText80Opacity = Color(0xCC212121),
    baseDisabled = Color(0xFF757575),
    baseSearch = Color(0xFFF5F5F5),
    baseSearchFocus = Color(0xFFE0E0E0),
    baseSearchDefault = Color(0xFF757575),
    baseSeparator = Color(0xFFBDBDBD),
    baseBackground = Color(0xFFFFFFFF),
    scoreBad = Color(0xFFC62828),
    scorePoor = Color(0xFFEF6C00),
    scoreGood = Color(0xFF7CB342),
    scoreExcellent = Color(0xFF2E7D32),
    scoreMediocre = Color(0xFFF9A825),
    ingredientVeryHarmful = Color(0xFFB71C1C),
    ingredientHarmful = Color(0xFFC62828),
    ingredientSuspicious = Color(0xFFF9A825),
    ingredientNeutral = Color(0xFF757575),
    ingredientPositive = Color(0xFF2E7D32),
    preferencesNegativeCheckmark = Color(0xFFC62828),
    preferencesNegative = Color(0xFFFFEBEE),
    preferencesPositiveCheckmark = Color(0xFF2E7D32),
    preferencesPositive = Color(0xFFE8F5E9),
    statusWarning = Color(0xFFEF6C00),
)

/**
 * The background that each piece of Compose content in a view sits on, with the app's colours.
 */
@Composable
fun ContentSurface(content: @Composable () -> Unit) {
    // The provider wraps the Surface so that AppColorsLocal.current, both on the next line and
    // inside the content, resolves to AppColors rather than to any outer value.
    CompositionLocalProvider(AppColorsLocal provides AppColors) {
        Surface(color = AppColorsLocal.current.baseBackground, content = content)
    }
}
