/*
 * Builds the ordered rows for the ingredient screen from the product data. It first merges API and
 * user-added ingredients through IngredientsMerger, then appends the description header, the
 * description and a verification status.
 */
package app.ingredientlist

import app.product.IngredientsMerger
import app.resources2.StringIds
import app.verification.ui.VerificationStatus
import org.fenvanix.api.model.IngredientPhrases
import org.fenvanix.screens.product.data.Ingredient
import screens.product.adapter.FooterPanelBinding

internal class IngredientListItemsBuilder(private val sortedIngredientsCreator: IngredientsMerger) {

    fun buildItems(
        description: String,
        lastVerificationDate: String?,
        apiIngredients: List<Ingredient.IngredientWithUserFlag>,
        customIngredients: List<Ingredient.CustomUserIngredient>,
        ingredientPhrases: List<IngredientPhrases>
    ): List<Any> {
        val mergedIngredients: List<Ingredient> =
            sortedIngredientsCreator.mergeIngredients(apiIngredients, customIngredients)
        return mutableListOf<Any>().apply {
            // The ingredient section and the dietician row appear together, and only when the
            // merge yields at least one ingredient. For example, ingredients plus a date give five
            // rows, while no ingredients and a null date give three: header, description and
            // Unverified.
            if (mergedIngredients.isNotEmpty()) {
                add(IngredientSection(mergedIngredients))
                add(DieticianItem)
            }
            add(FooterPanelBinding(StringIds.descriptionHeader))
            add(ProductDescription(description, ingredientPhrases))

            // A verification date marks the product verified, and none marks it unverified.
            add(lastVerificationDate?.let { VerificationStatus.Verified } ?: VerificationStatus.Unverified)
        }
    }
}
