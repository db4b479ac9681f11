/*
 * Builds the data for a nutrient's meter: four boundary labels at 0, low, medium and high in the
 * nutrient's unit, the formatted amount, the neutral flag from the ranges and the pointer position
 * from the percent calculator. Without details it returns a neutral indicator with empty texts and
 * the pointer at zero.
 */
package nutrition.details

import app.nutrition2.NutrientFormatter
import org.fenvanix.api.model.nutrition.NutrientDetails
import org.fenvanix.screens.nutrients.details.model.ValueIndicator

class ValueIndicatorCreator(
    private val nutrientAmountFormatter: NutrientFormatter,
    private val nutrientRangeValueTextCreator: NutrientRangeValueTextCreator,
    private val nutrientDetailsValueInPercentCalculator: NutrientDetailsValueInPercentCalculator
) {

    private fun emptyIndicator(nutrientId: String): ValueIndicator {
        return ValueIndicator(
            nutrientId = nutrientId,
            neutral = true,
            startValueWithUnitText = "",
            oneThirdValueWithUnitText = "",
            twoThirdsValueWithUnitText = "",
            endValueWithUnitText = "",
            amountWithUnit = "",
            valueInPercent = 0f
        )
    }

    fun createIndicator(nutrientId: String, details: NutrientDetails?): ValueIndicator {
        if (details == null) {
            return emptyIndicator(nutrientId)
        }
        val neutral = details.nutrientRanges.neutral
        val valueWithUnit = nutrientAmountFormatter.formatDetails(details)
        // The meter starts at zero, matching the lower bound the percent calculator uses for the
        // first third.
        val minRange = nutrientRangeValueTextCreator.format(0f, details.unit)
        val oneThirdRange = nutrientRangeValueTextCreator.format(
            details.nutrientRanges.low,
            details.unit
        )
        val middleRange = nutrientRangeValueTextCreator.format(
            details.nutrientRanges.medium,
            details.unit
        )
        val maxRange = nutrientRangeValueTextCreator.format(details.nutrientRanges.high, details.unit)
        // Can throw when the value in details cannot be parsed or is NaN, as the percent
        // calculator rejects both.
        val pointerValuePercent = nutrientDetailsValueInPercentCalculator.calculatePercent(details)
        return ValueIndicator(
            nutrientId = nutrientId,
            neutral = neutral,
            startValueWithUnitText = minRange,
            oneThirdValueWithUnitText = oneThirdRange,
            twoThirdsValueWithUnitText = middleRange,
            endValueWithUnitText = maxRange,
            amountWithUnit = valueWithUnit,
            valueInPercent = pointerValuePercent
        )
    }

    companion object {
        const val DEFAULT_SIZE = 8
    }
}
