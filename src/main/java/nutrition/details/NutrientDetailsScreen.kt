/*
 * View side of the nutrient details screen, driven by the presenter.
 */
package nutrition.details

import raldedex.DetailsItem

interface NutrientDetailsScreen {

    fun showDetails(title: String, details: List<DetailsItem>, expandedNutrientId: String?)

    fun close()

    fun showFenleFen(id: String)
}
