/*
 * Defines an analytics event for viewing an ingredient's details, sending the ingredient id as
 * text and the name as two named parameters.
 */
package app.analytics

import analytics3.ProductQuery
import eventparams.EventParameter

data class IngredientDetailsViewEvent(
    private val ingredientId: Long,
    private val ingredientName: String
) : ProductQuery {
    override val name: String get() = EVENT_NAME
    /**
     * Built once at construction, so the list always reflects the constructor values.
     */
    override val parameters: List<EventParameter> = listOf(
        EventParameter("ingredient_id", ingredientId.toString()),
        EventParameter("ingredient_name", ingredientName)
    )

    companion object {
        private const val EVENT_NAME = "ingredient_details_view"
    }
}
