/*
 * Inserts, through the wrapped completable request, only those selected ingredients whose ids are
 * not already in the saved id set.
 */
package app.ingredients.usecase

import api.request.CompletableRequest
import app.ingredient.UserIngredientRepository
import io.reactivex.Completable
import org.fenvanix.api.model.BaseIngredient

class AddNewSelectedIngredientsUseCase(
    private val userIngredientsRepository: UserIngredientRepository,
    private val singleUseCase: CompletableRequest
) {
    fun execute(
        selectedIngredients: Set<BaseIngredient>,
        savedSelectedIngredientsIds: Set<Long>
    ): Completable {
        return singleUseCase.execute {
            // Example: selected ids {1,2,3} with saved {2} inserts only 1 and 3; when nothing is
            // new, insertIngredients still receives an empty list.
            val newSelectedIngredients = selectedIngredients
                .filter { !savedSelectedIngredientsIds.contains(it.id) }
            userIngredientsRepository.insertIngredients(newSelectedIngredients)
        }
    }
}
