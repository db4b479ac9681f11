/*
 * Maps a stored user ingredient to its API model, turning null keywords into an empty string.
 */
package user.properties

import app.ingredient.UserIngredient
import org.fenvanix.api.model.UserDefinedIngredient

class UserDefinedIngredientConverter {
    fun convert(userIngredient: UserIngredient): UserDefinedIngredient = UserDefinedIngredient(
        userIngredient.name,
        userIngredient.positive,
        userIngredient.keywords ?: ""
    )
}
