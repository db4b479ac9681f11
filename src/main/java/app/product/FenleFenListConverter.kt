/*
 * Converts nutrient values into product-card items: the grouping converter groups the nutrients,
 * each group becomes one item, and missing values or a missing nutrient list yield an empty list.
 */
package app.product

import nutrition.details.NutrientsListToGroupsConverter
import org.fenvanix.api.model.nutrition.Nutrient
import org.fenvanix.api.model.nutrition.NutrientValues
import org.fenvanix.screens.product.data.FenleFenOnProductCard
import org.fenvanix.screens.product.data.FenleFenWithChild

class FenleFenListConverter(
  private val nutrientsListToGroupsConverter: NutrientsListToGroupsConverter,
  private val nutrientToFenleFenConverter: FenleFenConverter
) {

  private fun convertNutrientGroups(nutrients: List<Nutrient>): List<FenleFenOnProductCard> {
    return nutrientsListToGroupsConverter.groupNutrients(nutrients)
      .mapNotNull { nutrientGroup ->
        nutrientGroup.parent.shortName?.let {
          val parentFenleFen = nutrientToFenleFenConverter.createFenleFen(nutrientGroup.parent)
          // Only the first child is used: children A and B yield FenleFenWithChild(parent, A), and
          // no children yields the parent alone.
          val childFenleFen = nutrientGroup.children.firstOrNull()?.let(nutrientToFenleFenConverter::createFenleFen)

          childFenleFen?.let { FenleFenWithChild(parentFenleFen, it) } ?: parentFenleFen
        }
      }
  }

  fun convertNutrientValues(values: NutrientValues?): List<FenleFenOnProductCard> {
    return values?.nutrients
      ?.run(::convertNutrientGroups)
      ?: emptyList()
  }
}
