package nutrition.details

import app.nutrition2.NutrientFormatter
import raldedex.DetailsItem
import raldedex.NutrientsGroup
import org.fenvanix.api.model.nutrition.Nutrient

class NutrientGroupHeaderCreator(
    private val nutrientAmountFormatter: NutrientFormatter,
    private val nutrientDetailsValueIndicatorCreator: ValueIndicatorCreator
) {

    /**
     * details may be null. The indicator is then empty and neutral.
     */
    private fun createNutrientHeader(
        nutrient: Nutrient
    ): DetailsItem.Header2 {
        return DetailsItem.Header2(
            id = nutrient.id,
            title = nutrient.name,
            value = nutrientAmountFormatter.format(nutrient.details),
            valueIndicator = nutrientDetailsValueIndicatorCreator.createIndicator(nutrient.id, nutrient.details)
        )
    }

    /**
     * Reached only from create when the group has children, so the child header always has one to
     * use.
     */
    private fun createGroupHeader(nutrientsGroup: NutrientsGroup): DetailsItem {
        return DetailsItem.HeaderWithChild(
            id = nutrientsGroup.parent.id,
            header = createNutrientHeader(nutrientsGroup.parent),
            child = createNutrientHeader(nutrientsGroup.children.first())
        )
    }

    /**
     * A group without children becomes a plain header. Otherwise the parent header is paired with
     * one child header.
     */
    fun create(nutrientsGroup: NutrientsGroup): DetailsItem {
        return if (nutrientsGroup.children.isEmpty()) {
            createNutrientHeader(nutrientsGroup.parent)
        } else {
            createGroupHeader(nutrientsGroup)
        }
    }
}
