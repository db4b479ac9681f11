/*
 * Turns one API nutrient into a display item: id and names are copied as-is, the amount is
 * formatted from the nutrient details, and the value indicator is built from the id and those
 * details.
 */
package app.product

import app.nutrition2.NutrientFormatter
import nutrition.details.ValueIndicatorCreator
import org.fenvanix.api.model.nutrition.Nutrient
import org.fenvanix.screens.product.data.FenleFen

class FenleFenConverter(
  private val nutrientAmountFormatter: NutrientFormatter,
  private val valueIndicatorCreator: ValueIndicatorCreator
) {

  fun createFenleFen(nutrient: Nutrient): FenleFen {
    return FenleFen(
      id = nutrient.id,
      name = nutrient.name,
      shortName = nutrient.shortName,
      amountWithUnit = nutrientAmountFormatter.format(nutrient.nutrientDetails),
      valueIndicator = valueIndicatorCreator.createIndicator(nutrient.id, nutrient.nutrientDetails)
    )
  }
}
