/*
 * Pairs a parent nutrient with its list of child nutrients.
 */
package raldedex

import org.fenvanix.api.model.nutrition.Nutrient

data class NutrientsGroup(
    val parent: Nutrient,
    val children: List<Nutrient>
)
