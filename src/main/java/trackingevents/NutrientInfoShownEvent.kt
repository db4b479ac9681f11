/*
 * Event nutrient_info_view, for nutrient info being shown; it declares no parameters.
 */
package trackingevents

import analytics3.ProductQuery

class NutrientInfoShownEvent : ProductQuery {
    override val name = "nutrient_info_view"
}
