/*
 * Turns nutrient value text into a Float, reading a comma as the decimal separator; unreadable
 * text gives null.
 */
package app.nutrition2

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException

class NutrientValueParser {
    companion object

    fun parse(nutrientValue: String): Float? =
        try {
            // Parsing stops at the first character it cannot read, so trailing text such as a unit
            // is ignored.
            decimalFormat.parse(nutrientValue)?.toFloat()
        } catch (e: ParseException) {
            null
        }

    private val decimalFormat: DecimalFormat = DecimalFormat().apply {
        decimalFormatSymbols = DecimalFormatSymbols().apply {
            decimalSeparator = ','
        }
    }
}
