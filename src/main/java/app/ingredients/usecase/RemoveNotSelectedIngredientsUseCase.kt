/*
 * Deletes, through the wrapped completable request, the saved ingredient ids that are absent from
 * the currently checked ingredients.
 */
package app.ingredients.usecase

import api.request.CompletableRequest
import app.ingredient.UserIngredientRepository
import io.reactivex.Completable
import org.fenvanix.api.model.BaseIngredient

class RemoveNotSelectedIngredientsUseCase(
    private val userIngredientsRepository: UserIngredientRepository,
    private val singleUseCase: CompletableRequest
) {
    fun execute(
        checkedIngredients: Set<BaseIngredient>,
        savedCheckedIngredientsIds: Set<Long>
    ): Completable {
        return singleUseCase.execute {
            val checkedAllergenIds = checkedIngredients.map(BaseIngredient::id)
            // Example: saved {1,2,3} with checked ids [2] deletes 1 and 3; if everything saved is
            // still checked, an empty list is passed.
            val notSelectedIds = savedCheckedIngredientsIds.filter { savedAllergenId ->
                !checkedAllergenIds.contains(savedAllergenId)
            }
            userIngredientsRepository.deleteByRemoteIds(notSelectedIds)
        }
    }
}
