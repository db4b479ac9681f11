/*
 * Builds the list items for the details screen: nutrients are grouped, fiber groups lacking
 * details are dropped, then each remaining group becomes one header item, keeping input order.
 */
package nutrition.details

import raldedex.DetailsItem
import org.fenvanix.api.model.nutrition.Nutrient

class NutrientDetailsSectionsConverter(
    private val nutrientsListToGroupsConverter: NutrientsListToGroupsConverter,
    private val nutrientDetailsHeaderCreator: NutrientGroupHeaderCreator,
    private val emptyFiberFilter: NutrientGroupFilter
) {

    fun convert(nutrients: List<Nutrient>): List<DetailsItem> {
        return emptyFiberFilter.filterEmptyFiber(nutrientsListToGroupsConverter.groupNutrients(nutrients))
            .map { nutrientDetailsHeaderCreator.create(it) }
    }
}
