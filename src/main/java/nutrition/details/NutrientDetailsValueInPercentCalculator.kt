/*
 * Places a nutrient's parsed value on a 0..1 meter split into three equal thirds bounded by 0,
 * low, medium and high; the value is interpolated within the third it falls into, and values below
 * zero or above high are clamped to 0 or 1.
 */
package nutrition.details

import app.nutrition2.NutrientValueParser
import org.fenvanix.api.model.nutrition.NutrientDetails

/**
 * Maps current nutrients value to one third of range (each nutrient have some all range when nutrient value can be given)
 */
class NutrientDetailsValueInPercentCalculator(
        private val nutrientRangeValuePercentCalculator: RangeValuePercentCalculator,
        private val nutrientValueToFloatConverter: NutrientValueParser
) {

    /**
     * Moves pointer in nutrition meter based on current nutrient value.
     */
    fun calculatePercent(nutrientDetails: NutrientDetails): Float {
        // Throws IllegalArgumentException when the value cannot be parsed, since requireNotNull
        // rejects a null parse result.
        val currentValue = requireNotNull(nutrientValueToFloatConverter.parse(nutrientDetails.value)).toFloat()
        return when {
            currentValue < 0f -> 0f
            currentValue <= nutrientDetails.nutrientRanges.low -> {
                nutrientRangeValuePercentCalculator.interpolate(
                        currentValue = currentValue,
                        min = 0f,
                        max = nutrientDetails.nutrientRanges.low,
                        rangeIndex = 0
                )
            }
            // Example: with low 5, medium 10, high 20 and value 7.5, the first branch fails and
            // this one gives ratio (7.5 - 5) / (10 - 5) = 0.5 in index 1, so (0.5 + 1) / 3 = 0.5.
            currentValue <= nutrientDetails.nutrientRanges.medium -> {
                nutrientRangeValuePercentCalculator.interpolate(
                        currentValue = currentValue,
                        min = nutrientDetails.nutrientRanges.low,
                        max = nutrientDetails.nutrientRanges.medium,
                        rangeIndex = 1
                )
            }
            currentValue <= nutrientDetails.nutrientRanges.high -> {
                nutrientRangeValuePercentCalculator.interpolate(
                        currentValue = currentValue,
                        min = nutrientDetails.nutrientRanges.medium,
                        max = nutrientDetails.nutrientRanges.high,
                        rangeIndex = 2
                )
            }
            // A NaN value fails every comparison above and here, so it reaches the else branch and
            // throws.
            currentValue > nutrientDetails.nutrientRanges.high -> 1f
            else -> throw IllegalArgumentException()
        }
    }

    companion object {
        const val DEFAULT_SIZE = 8
    }
}
