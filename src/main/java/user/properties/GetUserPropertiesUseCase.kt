/*
 * Builds UserProperties from the repository's remote ingredients and all user ingredients. Both
 * lists go to UserPropertiesCreator, which also reads the consent and ID values.
 */
package user.properties

import app.ingredient.RemoteIngredient
import app.ingredient.UserIngredient
import app.ingredient.UserIngredientRepository
import io.reactivex.Single
import org.fenvanix.api.model.UserProperties

class GetUserPropertiesUseCase(
    private val userIngredientsRepository: UserIngredientRepository,
    private val userPropertiesCreator: UserPropertiesCreator,
) {
    private fun combineUserProperties(
        remoteIngredients: List<RemoteIngredient>,
        userIngredients: List<UserIngredient>,
    ): UserProperties = userPropertiesCreator.create(
        remoteIngredients,
        userIngredients,
    )

    fun getUserProperties(): Single<UserProperties> {
        // zip emits once both sources have a value; if either fails, the result fails and the
        // creator is never called.
        return Single.zip(
            userIngredientsRepository.observeRemoteIngredients(),
            userIngredientsRepository.observeAllIngredients(),
            { remoteIngredients: List<RemoteIngredient>, userIngredients: List<UserIngredient> ->
                combineUserProperties(remoteIngredients, userIngredients)
            }
        )
    }
}
