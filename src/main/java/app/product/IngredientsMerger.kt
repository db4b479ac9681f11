/*
 * Joins custom and flagged ingredients through ListOperations.union, then sorts so that
 * ingredients not judged positive come before positive ones.
 */
package app.product

import lists.ListOperations
import org.fenvanix.screens.product.data.Ingredient

class IngredientsMerger {

    fun mergeIngredients(
        ingredients: List<Ingredient.IngredientWithUserFlag>,
        customIngredients: List<Ingredient.CustomUserIngredient>
    ): List<Ingredient> {
        val mergedIngredients: List<Ingredient> =
            ListOperations.union(customIngredients, ingredients)
        return mergedIngredients.sortedWith(IngredientsOrderComparator())
    }

    class IngredientsOrderComparator : Comparator<Ingredient> {
        override fun compare(o1: Ingredient, o2: Ingredient): Int {
            // A custom ingredient is positive when marked positive, and a flagged one when it is
            // not negative for the user. Any other subtype gets null, which compareValues places
            // before both false and true.
            val o1Positive = if (o1 is Ingredient.CustomUserIngredient) {
                o1.positive
            } else if (o1 is Ingredient.IngredientWithUserFlag) {
                !o1.negativeForUser
            } else {
                null
            }

            val o2Positive = if (o2 is Ingredient.CustomUserIngredient) {
                o2.positive
            } else if (o2 is Ingredient.IngredientWithUserFlag) {
                !o2.negativeForUser
            } else {
                null
            }

            // Example: a flagged ingredient with negativeForUser true gives false, and a positive
            // custom ingredient gives true, so the flagged one sorts first.
            return compareValues(o1Positive, o2Positive)
        }
    }
}
