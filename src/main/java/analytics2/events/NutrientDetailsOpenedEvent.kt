/*
 * Analytics event for opening the nutrient details screen, without parameters.
 */
package analytics2.events

import analytics3.ProductQuery

class NutrientDetailsOpenedEvent : ProductQuery {
    override val name = "nutrient_details_view"
}
