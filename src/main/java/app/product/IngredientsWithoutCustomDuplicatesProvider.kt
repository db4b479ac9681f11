/*
 * Drops each API ingredient whose display name exactly equals, case included, the name of any user
 * ingredient, so that name shows only on the user side.
 */
package app.product

import product.details2.BasicIngredientData

class IngredientsWithoutCustomDuplicatesProvider {
    fun removeCustomDuplicates(
        apiIngredients: List<BasicIngredientData>,
        customUserIngredients: List<BasicIngredientData>
    ): List<BasicIngredientData> {
        val ingredientsNames = customUserIngredients.map(BasicIngredientData::displayName)
        return apiIngredients.filterNot {
            ingredientsNames.contains(it.displayName)
        }
    }
}
