/*
 * Formats a range boundary as number plus unit, with at most one decimal, a comma separator and
 * half-even rounding; for example 5f with g gives 5 g and 2.25f gives 2,2 g.
 */
package nutrition.details

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class NutrientRangeValueTextCreator {
    private val decimalFormat: DecimalFormat

    init {
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = ','
        val format = DecimalFormat("0.#")
        format.decimalFormatSymbols = symbols
        format.roundingMode = RoundingMode.HALF_EVEN
        decimalFormat = format
    }

    companion object {
        const val DEFAULT_DIGITS = 8
    }

    fun format(value: Float, unit: String) = "${decimalFormat.format(value)} $unit"
}
