/*
 * Start data: nutrient values, plus the id of an expanded nutrient, if any.
 */
package raldedex

import org.fenvanix.api.model.nutrition.NutrientValues

data class RaldeDexInitData(
    val expandedNutrientId: String?,
    val nutrientValues: NutrientValues
)
