/*
 * Builds display text from nutrient details: qualifier, value, a space, then unit. A null input
 * gives null.
 */
package app.nutrition2

import org.fenvanix.api.model.nutrition.NutrientDetails

class NutrientFormatter {
    fun format(details: NutrientDetails?): String? = if (details != null) formatDetails(details) else null

    fun formatDetails(nutrientDetails: NutrientDetails): String {
        // A missing qualifier adds nothing, so the text starts with the value.
        val nutrientQualifier = nutrientDetails.quantifier ?: ""
        return "$nutrientQualifier${nutrientDetails.value} ${nutrientDetails.unit}"
    }
}
