/*
 * Presenter contract for the nutrient details screen, handling back and nutrient clicks.
 */
package nutrition.details

import ui.StatefulScreenView

interface NutrientDetailsPresenter : StatefulScreenView<NutrientDetailsScreen> {

    fun onBackClick()

    fun onNutrientClick(nutrientId: String)
}
