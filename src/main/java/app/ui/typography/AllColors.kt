/*
 * Holds the app's whole named color palette as one immutable value, grouped as brand, base, score,
 * ingredient, preference and status colors; AppColorsLocal passes one instance down through
 * composition.
 */
package app.ui.typography

import androidx.compose.ui.graphics.Color

/**
 * As a data class it compares field by field, and copy() can derive a palette with only a few
 * colors changed.
 */
data class AllColors(
    val brandGreen: Color,
    val brandBlue1: Color,
    val brandBlue2: Color,
    val brandBabyBlue: Color,
    val baseText: Color,
    val baseText80Opacity: Color,
    val baseDisabled: Color,
    val baseSearch: Color,
    val baseSearchFocus: Color,
    val baseSearchDefault: Color,
    val baseSeparator: Color,
    val baseBackground: Color,
    val scoreBad: Color,
    val scorePoor: Color,
    val scoreGood: Color,
    val scoreExcellent: Color,
    val scoreMediocre: Color,
    val ingredientVeryHarmful: Color,
    val ingredientHarmful: Color,
    val ingredientSuspicious: Color,
    val ingredientNeutral: Color,
    val ingredientPositive: Color,
    val preferencesNegativeCheckmark: Color,
    val preferencesNegative: Color,
    val preferencesPositiveCheckmark: Color,
    val preferencesPositive: Color,
    val statusWarning: Color,
)
