/*
 * Chooses the empty ingredients state from the product description. An empty description gives the
 * without-composition variant, and any other gives the with-composition variant.
 */
package product.details

import org.fenvanix.screens.product.data.IngredientsState
import org.fenvanix.screens.product.data.ProductWithUserFlags

class EmptyIngredientsResolver {

    fun resolveEmptyState(product: ProductWithUserFlags): IngredientsState {
        return if (product.description.isEmpty()) IngredientsState.EmptyIngredientsWithoutComposition
        else IngredientsState.EmptyIngredientsWithComposition
    }
}
