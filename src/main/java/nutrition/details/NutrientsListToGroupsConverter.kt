/*
 * Groups nutrients in input order: one without a group number stands alone, while the first
 * nutrient with each group number becomes the parent and every other nutrient with that number
 * becomes its child. Later members add no group.
 */
package nutrition.details

import raldedex.NutrientsGroup
import org.fenvanix.api.model.nutrition.Nutrient

class NutrientsListToGroupsConverter {

    fun groupNutrients(nutrients: List<Nutrient>): List<NutrientsGroup> {
        val groupNames = mutableSetOf<Int>()
        val nutrientsGroupList = mutableListOf<NutrientsGroup>()
        nutrients.forEach {
            if (it.group == null) {
                nutrientsGroupList.add(NutrientsGroup(it, emptyList()))
            } else if (!groupNames.contains(it.group)) {
                val children = nutrients.filter { nut -> nut != it && nut.group == it.group }
                nutrientsGroupList.add(NutrientsGroup(it, children))
                groupNames.add(it.group)
            }
        }
        return nutrientsGroupList
    }
}
