/*
 * Builds ingredient items for a product, marking each one as negative for the user when its id is
 * among the remote ids of the user's defined ingredients.
 */
package app.product

import app.ingredient.RemoteIngredient
import org.fenvanix.api.model.IngredientDto
import org.fenvanix.api.model.Product
import org.fenvanix.screens.product.data.Ingredient

class IngredientListConverter {

    fun toIngredientsWithUserFlags(product: Product, definedIngredients: List<RemoteIngredient>): List<Ingredient.IngredientWithUserFlag> {
        val userIngredientIds = definedIngredients.map(RemoteIngredient::remoteId)

        return product.ingredients.mapIngredients(userIngredientIds)
    }

    private fun Collection<IngredientDto>.mapIngredients(userIngredientIds: List<Long>): List<Ingredient.IngredientWithUserFlag> {
        return map {
            // For example, defined remote ids [3, 7] flag an ingredient with id 7 and leave id 5
            // unflagged; an empty defined list flags none.
            Ingredient.IngredientWithUserFlag(
                id = it.id,
                name = it.name,
                displayName = it.displayName,
                harmfulLevel = it.harmfulLevel,
                negativeForUser = userIngredientIds.contains(it.id)
            )
        }
    }
}
