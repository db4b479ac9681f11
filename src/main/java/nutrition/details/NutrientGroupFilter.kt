/*
 * Removes groups headed by a nutrient with id fiber that has no details; all other groups are
 * kept.
 */
package nutrition.details

import raldedex.NutrientsGroup

class NutrientGroupFilter {

    fun filterEmptyFiber(nutrientsGroups: List<NutrientsGroup>): List<NutrientsGroup> {
        return nutrientsGroups.filter { it.parent.id != "fiber" || it.parent.nutrientDetails != null }
    }

    companion object
}
