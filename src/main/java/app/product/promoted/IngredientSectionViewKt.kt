/*
 * Chooses which ingredients block to draw from the state. The without-composition empty view gets
 * the add-composition callback. The with-composition empty view and the ingredient list both get
 * the more-button callback.
 */
package app.product.promoted

import androidx.compose.runtime.Composable
import org.fenvanix.screens.product.data.IngredientsState

@Composable
fun IngredientSectionView(
    ingredientsState: IngredientsState,
    onMoreButtonClickListener: () -> Unit,
    onAddProductCompositionClickListener: () -> Unit
) {
    // Any other IngredientsState subtype falls to else and draws nothing, so the section is left
    // out entirely.
    when (ingredientsState) {
        is IngredientsState.EmptyIngredientsWithoutComposition ->
            EmptyIngredientsWithoutCompositionView(
                onAddProductCompositionClickListener
            )

        is IngredientsState.EmptyIngredientsWithComposition ->
            EmptyIngredientsWithCompositionView(
                onMoreButtonClickListener
            )

        is IngredientsState.IngredientsWithComposition ->
            IngredientList(
                ingredientsState.list,
                onMoreButtonClickListener
            )

        else -> {}
    }
}
