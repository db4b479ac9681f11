package app.ui.typography

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

// Every color falls back to the default value where ContentSurface does not provide the app's colours.
private val allColorsProvider = staticCompositionLocalOf {

    // Named arguments tie each default to its slot, so reordering the AllColors parameters cannot
    // shift them. A new parameter without a default must also be added here, or this stops
    // compiling.
    AllColors(

        brandGreen = Color.Unspecified,

        brandBlue1 = Color.Unspecified,

        brandBlue2 = Color.Unspecified,

        brandBabyBlue = Color.Unspecified,

        baseText = Color.Unspecified,

        baseText80Opacity = Color.Unspecified,

        baseDisabled = Color.Unspecified,

        baseSearch = Color.Unspecified,

        baseSearchFocus = Color.Unspecified,

        baseSearchDefault = Color.Unspecified,

        baseSeparator = Color.Unspecified,

        baseBackground = Color.Unspecified,

        scoreBad = Color.Unspecified,

        scorePoor = Color.Unspecified,

        scoreGood = Color.Unspecified,

        scoreExcellent = Color.Unspecified,

        scoreMediocre = Color.Unspecified,

        ingredientVeryHarmful = Color.Unspecified,

        ingredientHarmful = Color.Unspecified,

        ingredientSuspicious = Color.Unspecified,

        ingredientNeutral = Color.Unspecified,

        ingredientPositive = Color.Unspecified,

        preferencesNegativeCheckmark = Color.Unspecified,

        preferencesNegative = Color.Unspecified,

        preferencesPositiveCheckmark = Color.Unspecified,

        preferencesPositive = Color.Unspecified,

        statusWarning = Color.Unspecified,

    )

}

/**
 * Typed as ProvidableCompositionLocal, so code outside this file sees only that type, not the concrete
 * provider made above.
 */
val AppColorsLocal: ProvidableCompositionLocal<AllColors> get() = allColorsProvider
