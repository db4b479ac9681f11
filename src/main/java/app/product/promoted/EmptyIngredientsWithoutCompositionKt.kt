package app.product.promoted

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources2.StringIds

@Composable
fun EmptyIngredientsWithoutCompositionView(
    onHeaderButtonClickListener: () -> Unit
) {
    // Shows only the header, whose button adds a composition; the section body stays empty.
    IngredientSectionWithHeader(
        stringResource(StringIds.addProductComposition),
        onHeaderButtonClickListener,
        {}
    )
}
