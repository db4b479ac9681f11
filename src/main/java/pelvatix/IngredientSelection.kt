/*
 * Holds all ingredients and the chosen subset, and derives the chosen ids as a set.
 */
package pelvatix

import org.fenvanix.api.model.BaseIngredient

class IngredientSelection(
    val allIngredients: List<BaseIngredient>,
    val selectedIngredients: List<BaseIngredient>
) {
    val selectedIngredientIds: Set<Long>
        get() = selectedIngredients.map { it.id }.toSet()
}
