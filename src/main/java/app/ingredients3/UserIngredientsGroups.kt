package app.ingredients3

import app.ingredient.UserIngredient

/**
 * User ingredients groups
 */
data class UserIngredientsGroups(

    /**
     * A collection of positive ingredients
     */
    val positiveIngredients: MutableCollection<UserIngredient>,

    /**
     * A collection of negative ingredients
     */
    val negativeIngredients: MutableCollection<UserIngredient>,

    ) {

    /**
     * Returns if user has ingredients at all
     * @return true if user has ingredients
     */
    fun hasIngredients() = positiveIngredients.isNotEmpty() || negativeIngredients.isNotEmpty()

    /**
     * Removes the ingredient from its group
     */
    fun removeIngredient(ingredient: UserIngredient) {
        // The group is chosen by the ingredient's own positive flag. If the ingredient sits in the
        // other collection, nothing is removed.
        if (ingredient.positive) {
            positiveIngredients.remove(ingredient)
        } else {
            negativeIngredients.remove(ingredient)
        }
    }
}
