package app.product

import org.fenvanix.screens.product.data.Ingredient
import product.details2.BasicIngredientData

class BasicIngredientDataConverter {
    fun toCustomIngredient(ingredient: Ingredient.CustomUserIngredient): BasicIngredientData {
        return BasicIngredientData(
            displayName = ingredient.name,
            positive = ingredient.isPositive,
            harmfulLevel = getRankForFlag(ingredient.isPositive),
        )
    }

    fun toFlaggedIngredient(ingredient: Ingredient.IngredientWithUserFlag): BasicIngredientData {
        return BasicIngredientData(
            displayName = ingredient.displayName,
            positive = !ingredient.isNegativeForUser && ingredient.harmfulLevel <= 2,
            harmfulLevel = ingredient.harmfulLevel,
        )
    }

    /**
     * Custom ingredients take the extreme ranks: 1 when positive, 5 when negative.
     */
    private fun getRankForFlag(isPositive: Boolean) = when (isPositive) {
        true -> 1
        false -> 5
    }
}
