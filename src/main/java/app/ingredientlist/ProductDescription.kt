/*
 * Row data that pairs the description text with the phrases to highlight in it.
 */
package app.ingredientlist

import org.fenvanix.api.model.IngredientPhrases

internal data class ProductDescription(
    val description: String,
    val ingredientPhrases: List<IngredientPhrases>
)
