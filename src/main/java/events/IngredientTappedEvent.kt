/*
 * Analytics event user_ingredient_click whose type parameter is the enum name in lower case, e.g.
 * ALLERGEN becomes allergen.
 */
package events

import analytics3.ProductQuery
import eventparams.EventParameter

data class IngredientTappedEvent(private val type: IngredientInfoType) : ProductQuery {
    override val name = "user_ingredient_click"

    override val parameters = listOf(EventParameter("type", type.name.lowercase()))
}
