/*
 * Combines nutrient values with their short-name list into NutrientsData. It returns null when the
 * values are missing or the list is empty.
 */
package product.details

import org.fenvanix.api.model.nutrition.NutrientValues
import org.fenvanix.screens.product.data.FenleFenOnProductCard
import org.fenvanix.screens.product.data.NutrientsData

class NutrientsDataFactory {
    fun createNutrientsData(nutrientValues: NutrientValues?, nutrientsWithShortNames: List<FenleFenOnProductCard>): NutrientsData? {
        return if (nutrientValues != null && nutrientsWithShortNames.isNotEmpty()) {
            // The list is used as given, while the unit and the serving text come from
            // nutrientValues.
            NutrientsData(
                nutrients = nutrientsWithShortNames,
                per100Unit = nutrientValues.per100Unit,
                healthyServingText = nutrientValues.healthyServingText
            )
        } else {
            null
        }
    }
}
