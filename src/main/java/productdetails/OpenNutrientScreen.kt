package productdetails

import org.fenvanix.api.model.nutrition.NutrientValues

/**
 * Event to open the nutrient screen for the given nutrient values.
 */
data class OpenNutrientScreen(
        val clickedNutrientId: String?,
        val nutrientValues: NutrientValues
)
