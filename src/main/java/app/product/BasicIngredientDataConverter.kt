/*
 * Turns the two kinds of ingredient on a product screen into BasicIngredientData, the shape that
 * the section builders group by harmful level.
 */
package app.product

import org.fenvanix.screens.product.data.Ingredient
import product.details2.BasicIngredientData

class BasicIngredientDataConverter {
    fun toCustomIngredient(ingredient: Ingredient.CustomUserIngredient): BasicIngredientData {
        return BasicIngredientData(
            displayName = ingredient.name,
            positive = ingredient.positive,
            harmfulLvl = getRankForFlag(ingredient.positive),
        )
    }

    fun toFlaggedIngredient(ingredient: Ingredient.IngredientWithUserFlag): BasicIngredientData {
        return BasicIngredientData(
            displayName = ingredient.displayName,
            positive = !ingredient.negativeForUser && ingredient.harmfulLevel <= 2,
            harmfulLvl = ingredient.harmfulLevel,
        )
    }

    /**
     * Custom ingredients have no level of their own, so their flag picks rank 1 or rank 5.
     */
    private fun getRankForFlag(isPositive: Boolean) = when (isPositive) {
        true -> 1
        false -> 5
    }
}
