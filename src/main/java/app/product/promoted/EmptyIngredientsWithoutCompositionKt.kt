package app.product.promoted

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources2.StringIds

@Composable
fun EmptyIngredientsWithoutCompositionView(
    onHeaderButtonClickListener: () -> Unit
) {
    // The header's button adds a composition; the body is the bordered empty-ingredients label.
    IngredientSectionWithHeader(
        stringResource(StringIds.addProductComposition),
        onHeaderButtonClickListener,
        EmptyWithoutCompositionTitleLambda
    )
}
