/*
 * Analytics event for a tap on a composition ingredient, sending the ingredient id as a string and
 * the ingredient name under fixed parameter keys.
 */
package app.ingredientlist

import analytics3.ProductQuery
import eventparams.EventParameter

internal data class CompositionIngredientClickEvent(
    private val ingredientId: Long,
    private val ingredientName: String
) : ProductQuery {

    override val parameters: List<EventParameter> = listOf(
        EventParameter("ingredient_id", ingredientId.toString()),
        EventParameter("ingredient_name", ingredientName)
    )

    override val name = "composition_ingredient_click"
}
