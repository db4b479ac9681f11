/*
 * Turns a nutrient group into one list item: a plain header for a group without children, or a
 * parent header paired with a header for the first child only. Each header carries the nutrient's
 * id, name, formatted amount and a value indicator built from its details.
 */
package nutrition.details

import app.nutrition2.NutrientFormatter
import raldedex.DetailsItem
import raldedex.NutrientsGroup
import org.fenvanix.api.model.nutrition.Nutrient

class NutrientGroupHeaderCreator(
    private val nutrientAmountFormatter: NutrientFormatter,
    private val nutrientDetailsValueIndicatorCreator: ValueIndicatorCreator
) {

    private fun createNutrientHeader(
        nutrient: Nutrient
    ): DetailsItem.Header {
        return DetailsItem.Header(
            nutrientId = nutrient.id,
            title = nutrient.name,
            amountWithUnit = nutrientAmountFormatter.format(nutrient.nutrientDetails),
            valueIndicator = nutrientDetailsValueIndicatorCreator.createIndicator(nutrient.id, nutrient.nutrientDetails)
        )
    }

    private fun createGroupHeader(nutrientsGroup: NutrientsGroup): DetailsItem {
        return DetailsItem.HeaderWithChild(
            nutrientId = nutrientsGroup.parent.id,
            parentHeader = createNutrientHeader(nutrientsGroup.parent),
            childHeader = createNutrientHeader(nutrientsGroup.children.first())
        )
    }

    fun create(nutrientsGroup: NutrientsGroup): DetailsItem {
        return if (nutrientsGroup.children.isEmpty()) {
            createNutrientHeader(nutrientsGroup.parent)
        } else {
            createGroupHeader(nutrientsGroup)
        }
    }
}
