/*
 * Defines the nutrient click event, identified by nutrient id and name rather than by product.
 */
package product.event

import eventparams.EventParameter
import analytics3.ProductQuery

data class ProductNutrientClickEvent(
    private val nutrientId: String,
    private val nutrientName: String,
) : ProductQuery {
    override val name: String = "product_nutrient_click"

    /**
     * Typed as List<EventParameter>, narrower than the other events. It is built fresh, so no
     * interface defaults are included.
     */
    override val parameters: List<EventParameter> =
        listOf(
            EventParameter(key = "nutrient_id", value = nutrientId),
            EventParameter(key = "nutrient_name", value = nutrientName)
        )
}
