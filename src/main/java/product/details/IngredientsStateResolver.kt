/*
 * Builds the ingredients state for a product. A product with ingredient sections gets a
 * composition state listing its ingredient groups, and any other product gets the empty state
 * chosen by EmptyIngredientsResolver.
 */
package product.details

import org.fenvanix.screens.product.data.DividedIngredientsWithHeaders
import org.fenvanix.screens.product.data.DividedIngredientsWithIcon
import org.fenvanix.screens.product.data.IngredientsState
import org.fenvanix.screens.product.data.ProductWithUserFlags

class IngredientsStateResolver(private val productEmptyStateResolver: EmptyIngredientsResolver) {

    fun resolveIngredientsState(product: ProductWithUserFlags): IngredientsState {
        return if (product.hasIngredientSections()) {
            IngredientsState.IngredientsWithComposition(product.allIngredientsDividedIntoSections.toIconList())
        } else {
            productEmptyStateResolver.resolveEmptyState(product)
        }
    }

    /**
     * Orders the groups from severely harmful down to good and drops absent ones, so the list
     * holds zero to five entries.
     */
    private fun DividedIngredientsWithHeaders.toIconList(): List<DividedIngredientsWithIcon> {
        return listOfNotNull(
            severlyHarmfulIngredientsWithIcon,
            harmfulIngredientsWithIcon,
            suspiciousIngredientsWithIcon,
            neutralIngredientsWithIcon,
            goodIngredientsWithIcon
        )
    }
}
