/*
 * Shows a fixed localized message for an ingredient without composition, as text inside a rounded
 * border that uses the shared ingredient border width and corner radius, with the separator colour
 * for the border.
 */
package app.scanner.view

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose2.nonScaledTextStyle
import app.resources2.StringIds
import app.ui.typography.AppColorsLocal
import app.ui.typography.AppTypographyLocal
import ingredient.ingredientBorderWidth
import ingredient.ingredientCornerRadius

/**
 * gapLarge is used as horizontal padding and gapSmall as vertical padding, so the bordered chip is
 * 16dp wider and 6dp taller than its text.
 */
private val gapLarge = 8.dp
private val gapSmall = 3.dp

@Composable
fun EmptyIngredientWithoutCompositionOnProductCard() {
    Text(
        text = stringResource(id = StringIds.empty_ingredient_without_composition),
        style = nonScaledTextStyle(AppTypographyLocal.current.subtitleS1Regular14),
        color = AppColorsLocal.current.baseText,
        modifier = Modifier
            .border(
                width = ingredientBorderWidth,
                color = AppColorsLocal.current.baseSeparator,
                shape = RoundedCornerShape(ingredientCornerRadius),
            )
            .padding(horizontal = gapLarge, vertical = gapSmall),
    )
}
