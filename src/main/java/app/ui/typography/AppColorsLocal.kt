package app.ui.typography

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import ui.graphics.Color2

// Every color falls back to the default value until a theme provides real ones.
private val allColorsProvider = staticCompositionLocalOf {

    // Named arguments tie each default to its slot, so reordering the AllColors parameters cannot
    // shift them. A new parameter without a default must also be added here, or this stops
    // compiling.
    AllColors(

        brandGreen = Color2.defaultValue(),

        brandBlue1 = Color2.defaultValue(),

        brandBlue2 = Color2.defaultValue(),

        brandBabyBlue = Color2.defaultValue(),

        baseText = Color2.defaultValue(),

        baseText80Opacity = Color2.defaultValue(),

        baseDisabled = Color2.defaultValue(),

        baseSearch = Color2.defaultValue(),

        baseSearchFocus = Color2.defaultValue(),

        baseSearchDefault = Color2.defaultValue(),

        baseSeparator = Color2.defaultValue(),

        baseBackground = Color2.defaultValue(),

        scoreBad = Color2.defaultValue(),

        scorePoor = Color2.defaultValue(),

        scoreGood = Color2.defaultValue(),

        scoreExcellent = Color2.defaultValue(),

        scoreMediocre = Color2.defaultValue(),

        ingredientVeryHarmful = Color2.defaultValue(),

        ingredientHarmful = Color2.defaultValue(),

        ingredientSuspicious = Color2.defaultValue(),

        ingredientNeutral = Color2.defaultValue(),

        ingredientPositive = Color2.defaultValue(),

        preferencesNegativeCheckmark = Color2.defaultValue(),

        preferencesNegative = Color2.defaultValue(),

        preferencesPositiveCheckmark = Color2.defaultValue(),

        preferencesPositive = Color2.defaultValue(),

        statusWarning = Color2.defaultValue(),

    )

}

/**
 * Typed as ProvidableCompositionLocal, so code outside this file sees only that type, not the concrete
 * provider made above.
 */
val allColors: ProvidableCompositionLocal<AllColors> get() = allColorsProvider
