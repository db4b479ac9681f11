package app.search

import org.fenvanix.screens.product.data.ProductWithUserFlags

class ProductPositiveForUserEvaluator {
    /**
     * Returns false if any ingredient is negative for the user, true if all custom ingredients
     * are positive, or null when there are no custom ingredients to judge by.
     */
    fun evaluate(product: ProductWithUserFlags): Boolean? {
        // Any API ingredient flagged negative for the user forces false, whatever the custom
        // ingredients say.
        val apiHasNoNegativeForUserIngredients = !product.apiIngredients.any { it.negativeForUser }

        var hasPositiveIngredient: Boolean? = null
        for (ingredient in product.customIngredients) {
            if (ingredient.positive) {
                hasPositiveIngredient = true
            } else {
                // One non-positive custom ingredient ends the evaluation with false before the API
                // check is applied.
                return false
            }
        }

        // With no custom ingredients and no negative API ingredient, the result stays null.
        return if (!apiHasNoNegativeForUserIngredients) return false else hasPositiveIngredient
    }
}
