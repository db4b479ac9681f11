/*
 * Turns one harmful level's user and API ingredients into a DividedIngredientsWithIcon. The level
 * picks the icon and the background color. User ingredients stay a list of names tinted by the
 * positive flag. API ingredients are joined into one text, and their count is kept separately.
 */
package app.product

import app.resources.ColorIds
import org.fenvanix.screens.product.data.ColorizedUserIngredients
import org.fenvanix.screens.product.data.DividedBackgroundsColor
import org.fenvanix.screens.product.data.DividedIngredientsIcon
import org.fenvanix.screens.product.data.DividedIngredientsWithIcon
import product.details2.BasicIngredientData

class DividedIngredientsWithIconCreator {
    fun createDividedIngredients(
        userIngredients: List<BasicIngredientData>,
        apiIngredients: List<BasicIngredientData>,
        harmfulLevel: Int,
        positive: Boolean,
    ) = DividedIngredientsWithIcon(
        icon = harmfulLevel.getIconForLevel(),
        backgroundColorRes = harmfulLevel.getBackgroundColor().colorRes,
        userIngredients = userIngredients.createColorizedUserIngredients(positive),
        apiIngredients = apiIngredients.joinToString { it.displayName },
        apiIngredientsCount = apiIngredients.size,
        harmfulLevel = harmfulLevel,
    )

    private fun List<BasicIngredientData>.createColorizedUserIngredients(positive: Boolean) =
        ColorizedUserIngredients(
            ingredients = this.map(BasicIngredientData::displayName),
            colorResId = positive.getColorRes(),
        )

    /**
     * The positive flag comes from the section, not from each ingredient, so every user name in
     * one section gets the same color.
     */
    private fun Boolean.getColorRes() = when (this) {
        true -> ColorIds.positiveUserIngredient
        false -> ColorIds.negativeUserIngredient
    }

    /**
     * Any level other than 1 to 4, including 0 or 6, maps to the severely harmful icon;
     * getBackgroundColor uses the same mapping for colors.
     */
    private fun Int.getIconForLevel() = when (this) {
        1 -> DividedIngredientsIcon.GOOD
        2 -> DividedIngredientsIcon.NEUTRAL
        3 -> DividedIngredientsIcon.SUSPICIOUS
        4 -> DividedIngredientsIcon.HARMFUL
        else -> DividedIngredientsIcon.SEVERLY_HARMFUL
    }

    private fun Int.getBackgroundColor(): DividedBackgroundsColor = when (this) {
        1 -> DividedBackgroundsColor.GOOD
        2 -> DividedBackgroundsColor.NEUTRAL
        3 -> DividedBackgroundsColor.SUSPICIOUS
        4 -> DividedBackgroundsColor.HARMFUL
        else -> DividedBackgroundsColor.SEVERLY_HARMFUL
    }
}
