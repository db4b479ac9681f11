/*
 * Maps ingredient data to resource ids for labels. A harmful level of 1 to 5 picks a
 * level-specific drawable or string, and a user flag or a custom positive/negative setting takes
 * precedence over the level. The drawable and string lookups run in parallel and must change
 * together.
 */
package app.ingredients

import app.resources2.DrawableIds
import app.resources2.StringIds
import org.fenvanix.api.model.IngredientDetails
import org.fenvanix.screens.product.data.Ingredient.CustomUserIngredient
import org.fenvanix.screens.product.data.Ingredient.IngredientWithUserFlag

internal fun IngredientDetails.detailsLabelRes(): Int = levelLabelRes(harmfulLevel)

/**
 * A negative user flag wins over the level; otherwise, for example, harmfulLevel 3 gives
 * levelThree.
 */
internal fun IngredientWithUserFlag.userFlagLabelRes(): Int =
    if (negativeForUser) DrawableIds.negativeUserFlag
    else levelLabelRes(harmfulLevel)

internal fun CustomUserIngredient.customIngredientLabelRes(): Int =
    if (positive) StringIds.positiveIngredient
    else StringIds.negativeIngredient

/**
 * String counterpart of userFlagLabelRes: a negative flag gives the negative-ingredient string,
 * otherwise the level's label string.
 */
internal fun IngredientWithUserFlag.userFlagNoneLabelRes() =
    if (negativeForUser) StringIds.negativeIngredient
    else alternateLevelLabelRes(harmfulLevel)

/**
 * Null or any value outside 1..5, such as 0 or 6, falls to levelNone.
 */
private fun levelLabelRes(harmfulLevel: Int?): Int {
    return when (harmfulLevel) {
        1 -> DrawableIds.levelOne
        2 -> DrawableIds.levelTwo
        3 -> DrawableIds.levelThree
        4 -> DrawableIds.levelFour
        5 -> DrawableIds.levelFive
        else -> DrawableIds.levelNone
    }
}

private fun alternateLevelLabelRes(harmfulLevel: Int?): Int {
    return when (harmfulLevel) {
        1 -> StringIds.levelOneLabel
        2 -> StringIds.levelTwoLabel
        3 -> StringIds.levelThreeLabel
        4 -> StringIds.levelFourLabel
        5 -> StringIds.levelFiveLabel
        else -> StringIds.levelNoneLabel
    }
}
