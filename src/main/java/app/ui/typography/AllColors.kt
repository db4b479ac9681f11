package app.ui.typography

import ui.graphics.Color2

/**
 * One slot per named color, grouped by prefix: brand, base, score, ingredient, preferences,
 * status. As a data class it compares by value and yields variants through copy().
 */
data class AllColors(
    val brandGreen: Color2,
    val brandBlue1: Color2,
    val brandBlue2: Color2,
    val brandBabyBlue: Color2,
    val baseText: Color2,
    val baseText80Opacity: Color2,
    val baseDisabled: Color2,
    val baseSearch: Color2,
    val baseSearchFocus: Color2,
    val baseSearchDefault: Color2,
    val baseSeparator: Color2,
    val baseBackground: Color2,
    val scoreBad: Color2,
    val scorePoor: Color2,
    val scoreGood: Color2,
    val scoreExcellent: Color2,
    val scoreMediocre: Color2,
    val ingredientVeryHarmful: Color2,
    val ingredientHarmful: Color2,
    val ingredientSuspicious: Color2,
    val ingredientNeutral: Color2,
    val ingredientPositive: Color2,
    val preferencesNegativeCheckmark: Color2,
    val preferencesNegative: Color2,
    val preferencesPositiveCheckmark: Color2,
    val preferencesPositive: Color2,
    val statusWarning: Color2,
)
