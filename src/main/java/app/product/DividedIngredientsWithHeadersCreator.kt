/*
 * Builds the five harmful-level sections of a product's ingredient list. API ingredients first
 * lose any entry whose name the user also lists, then are grouped by harmfulLvl. User ingredients
 * are split by their positive flag: negative ones go to level 5 and positive ones go to level 1.
 * Each level is passed to DividedIngredientsWithIconCreator, and a level with nothing in it
 * becomes null.
 */
package app.product

import org.fenvanix.screens.product.data.DividedIngredientsWithHeaders
import product.details2.BasicIngredientData

class DividedIngredientsWithHeadersCreator(
    private val apiIngredientsWithRemovedDuplicatesProvider: IngredientsWithoutCustomDuplicatesProvider,
    private val dividedIngredientWithHeaderCreator: DividedIngredientsWithIconCreator,
) {

    private fun groupByRank(
        apiIngredients: List<BasicIngredientData>,
        userIngredients: List<BasicIngredientData>
    ): Map<Int, List<BasicIngredientData>> {
        val apiIngredientsWithoutCustomDuplicates = apiIngredientsWithRemovedDuplicatesProvider.removeCustomDuplicates(apiIngredients, userIngredients)
        // Only keys 1 to 5 are read later, so an ingredient with any other harmfulLvl appears in
        // no section.
        return apiIngredientsWithoutCustomDuplicates.groupBy(BasicIngredientData::harmfulLvl)
    }

    fun createDividedWithHeaders(
        apiIngredients: List<BasicIngredientData>,
        userIngredients: List<BasicIngredientData>,
    ): DividedIngredientsWithHeaders {
        // partition puts positive = true first, so user items [A(true), B(false)] give [A] and
        // [B].
        val (positiveUserIngredients, negativeUserIngredients) = userIngredients.partition(BasicIngredientData::positive)
        val ingredientsMap = groupByRank(apiIngredients, userIngredients)
        return DividedIngredientsWithHeaders(
            severlyHarmfulIngredientsWithIcon = createDividedWithIcon(
                negativeUserIngredients, ingredientsMap[5].orEmpty(), false, 5,
            ),
            harmfulIngredientsWithIcon = createDividedWithIcon(
                emptyList(), ingredientsMap[4].orEmpty(), false, 4,
            ),
            suspiciousIngredientsWithIcon = createDividedWithIcon(
                emptyList(), ingredientsMap[3].orEmpty(), false, 3,
            ),
            neutralIngredientsWithIcon = createDividedWithIcon(
                emptyList(), ingredientsMap[2].orEmpty(), true, 2,
            ),
            goodIngredientsWithIcon = createDividedWithIcon(
                positiveUserIngredients, ingredientsMap[1].orEmpty(), true, 1,
            ),
        )
    }

    /**
     * Returns null when both lists are empty, so the caller gets no section for that level;
     * otherwise it delegates with the level and the color flag.
     */
    private fun createDividedWithIcon(
        userIngredients: List<BasicIngredientData>,
        apiIngredients: List<BasicIngredientData>,
        positive: Boolean,
        level: Int,
    ) = when {
        userIngredients.isNotEmpty() || apiIngredients.isNotEmpty() -> {
            dividedIngredientWithHeaderCreator.createDividedIngredients(
                userIngredients = userIngredients,
                apiIngredients = apiIngredients,
                harmfulLevel = level,
                positive = positive,
            )
        }
        else -> {
            null
        }
    }
}
