/*
 * Builds the API ingredient payload. Custom ingredients go one by one through
 * UserDefinedIngredientConverter, and remote ones are reduced to their remote IDs, with input
 * order kept in both lists.
 */
package user.properties

import app.ingredient.RemoteIngredient
import app.ingredient.UserIngredient
import org.fenvanix.api.model.UserIngredients

class UserIngredientsCreator(
    private val userIngredientConverter: UserDefinedIngredientConverter,
) {
    fun create(
        remoteIngredients: List<RemoteIngredient>,
        customIngredients: List<UserIngredient>,
    ): UserIngredients = UserIngredients(
        customIngredients.map(userIngredientConverter::convert),
        remoteIngredients.map(RemoteIngredient::remoteId)
    )
}
