package usecases

import api.request.CompletableRequest
import app.ingredient.UserIngredientRepository
import io.reactivex.Completable

/**
 * Removes one row of user_ingredient by its local id (the DAO's deleteByRemoteId matches the id).
 */
class RemoveUserIngredientUseCase(
    private val userIngredientsRepository: UserIngredientRepository,
    private val completableRequest: CompletableRequest
) {
    fun remove(userIngredientId: Long): Completable =
        completableRequest.execute { userIngredientsRepository.deleteByRemoteId(userIngredientId) }
}
