package app.ingredientlist

import org.fenvanix.screens.product.data.Ingredient

/**
 * The list's ingredient section: the product's and the user's own ingredients, merged and sorted.
 */
data class IngredientSection(val ingredients: List<Ingredient>)
