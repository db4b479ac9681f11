/*
 * Turns the repository's allergens, each carrying a selection flag, into an IngredientSelection
 * that holds every allergen plus the selected subset, running the call through an error-mapping
 * request wrapper.
 */
package app.ingredients.usecase

import api.request.ErrorMappingRequest
import pelvatix.IngredientSelection
import io.reactivex.Single
import org.fenvanix.api.model.BaseIngredient
import org.fenvanix.api.model.BaseIngredientWithSelection

class FilteredAllergensUseCase(
    private val filteredAllergensRepository: IngredientSelectionRepository,
    private val singleUseCase: ErrorMappingRequest<IngredientSelection>
) {

    fun getFilteredAllergens(): Single<IngredientSelection> {
        return singleUseCase.execute {
            filteredAllergensRepository.getAllergensWithSelection()
                .map(::buildFilteredAllergens)
        }
    }

    /**
     * Keeps only entries flagged isSelected and unwraps them to plain ingredients.
     */
    private fun extractSelectedIngredients(list: List<BaseIngredientWithSelection>): List<BaseIngredient> {
        val checkedAllergens = list.filter { it.isSelected }
        return checkedAllergens.map(BaseIngredientWithSelection::baseIngredient)
    }

    /**
     * Both lists keep the repository's order; for example, allergens A (selected), B and C
     * (selected) give all [A,B,C] and checked [A,C].
     */
    private fun buildFilteredAllergens(list: List<BaseIngredientWithSelection>): IngredientSelection {
        val allAllergenList = list.map(BaseIngredientWithSelection::baseIngredient)
        val checkedAllergenList = extractSelectedIngredients(list)
        return IngredientSelection(allAllergenList, checkedAllergenList)
    }
}
