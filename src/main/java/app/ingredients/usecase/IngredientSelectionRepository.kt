/*
 * Fetches the full allergen list from the API and the user's saved remote ingredients, then pairs
 * each allergen with a flag for whether its id is among the saved remote ids.
 * getAllergensWithSelection zips the two sources and hands both lists to combineAllergens, which
 * delegates to buildSelections.
 */
package app.ingredients.usecase

import app.extensions.mapToSet
import app.ingredient.RemoteIngredient
import app.ingredient.UserIngredientRepository
import io.reactivex.Single
import org.fenvanix.api.communication.ApiService
import org.fenvanix.api.model.BaseIngredient
import org.fenvanix.api.model.BaseIngredientWithSelection

class IngredientSelectionRepository(
    private val apiService: ApiService,
    private val userIngredientsRepository: UserIngredientRepository
) {

    private fun combineAllergens(
        allergens: List<BaseIngredient>,
        userAllergens: List<RemoteIngredient>
    ): List<BaseIngredientWithSelection> {
        return buildSelections(
            allergens = allergens,
            userAllergens = userAllergens
        )
    }

    private fun isIngredientSelected(
        ingredient: BaseIngredient,
        savedUserAllergenRemoteIds: Set<Long>
    ): Boolean {
        return savedUserAllergenRemoteIds.contains(ingredient.id)
    }

    private fun buildSelections(
        allergens: List<BaseIngredient>,
        userAllergens: List<RemoteIngredient>
    ): List<BaseIngredientWithSelection> {
        // The saved remote ids are gathered once so each allergen needs only a membership check;
        // for example, saved remote ids {4,7} mark allergen 7 selected and allergen 5 not.
        val savedUserAllergenRemoteIds = userAllergens.mapToSet(RemoteIngredient::remoteId)

        return allergens.map { ingredient: BaseIngredient ->
            BaseIngredientWithSelection(
                baseIngredient = ingredient,
                isSelected = isIngredientSelected(
                    ingredient = ingredient,
                    savedUserAllergenRemoteIds = savedUserAllergenRemoteIds
                )
            )
        }
    }

    fun getAllergensWithSelection(): Single<List<BaseIngredientWithSelection>> {
        // zipWith emits only after both sources succeed, and an error from either one fails the
        // whole Single.
        return apiService.getAllergens()
            .zipWith(userIngredientsRepository.observeRemoteIngredients(), ::combineAllergens)
    }
}
