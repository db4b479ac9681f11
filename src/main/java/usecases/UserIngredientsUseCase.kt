/*
 * Wraps the repository's ingredient stream in ErrorMappingRequest, which runs the Single, and maps
 * each emitted list into two groups.
 */
package usecases

import api.request.ErrorMappingRequest
import app.ingredient.UserIngredientRepository
import app.ingredients3.UserIngredientsGroups
import io.reactivex.Single

/**
 * Loads the user's ingredients and splits them into the positive and the negative group.
 */
class UserIngredientsUseCase(
    private val userIngredientsRepository: UserIngredientRepository,
    private val singleUseCase: ErrorMappingRequest<UserIngredientsGroups>
) {
    fun getIngredientGroups(): Single<UserIngredientsGroups> = singleUseCase.execute {
        // partition keeps list order in each group. For example, [a+, b-, c+] gives positive [a,
        // c] and negative [b], and an empty list gives two empty groups.
        userIngredientsRepository.observeIngredients().map { ingredients ->
            val (positive, negative) = ingredients.partition { it.positive }
            UserIngredientsGroups(positive.toMutableList(), negative.toMutableList())
        }
    }
}
