/*
 * Analytics event for a click on a nutrient, without parameters.
 */
package analytics2.events

import analytics3.ProductQuery

class NutrientClickEvent : ProductQuery {
    override val name = "nutrient_details_nutrient_click"
}
