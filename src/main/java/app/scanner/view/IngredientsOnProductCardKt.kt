/*
 * Renders the ingredients section of a product card as a header followed by content chosen from
 * the ingredients state. Only three state variants get a dedicated composable, and each of those
 * is drawn below the header inside one column.
 */
package app.scanner.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose2.nonScaledTextStyle
import app.ui.typography.AppColorsLocal
import app.ui.typography.AppTypographyLocal
import org.fenvanix.R
import org.fenvanix.screens.product.data.IngredientsState

@Composable
fun IngredientsOnProductCard(modifier: Modifier, ingredientsState: IngredientsState) {
    Column(modifier = modifier) {
        // The colon is appended in code after the localized "ingredients" string, so the
        // translated resource itself carries no punctuation.
        Text(
            text = stringResource(R.string.ingredients) + ":",
            modifier = Modifier.padding(bottom = IngredientSpacing),
            style = nonScaledTextStyle(AppTypographyLocal.current.labelL1SemiBold12),
            color = AppColorsLocal.current.baseText
        )

        // Any state variant not matched here reaches the else branch, which draws nothing, so the
        // card then shows only the header.
        when (ingredientsState) {
            is IngredientsState.EmptyIngredientsWithoutComposition -> EmptyIngredientWithoutCompositionOnProductCard()

            is IngredientsState.EmptyIngredientsWithComposition -> EmptyIngredientsWithComposition()

            is IngredientsState.IngredientsWithComposition ->
                IngredientsWithCompositionOnProductCard(ingredientsState.list)

            else -> {}
        }
    }
}

/**
 * Gap between the header and the state-specific content below it.
 */
private val IngredientSpacing = 8.dp
