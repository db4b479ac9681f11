package app.ingredients3

import app.ingredient.UserIngredient

/**
 * The presenter calls these only between render and reset. After a load, showContent follows
 * either showIngredients or showEmptyState. After a removal, hideLoading follows
 * showIngredientRemoved.
 */
interface IngredientsView {

    /**
     * Shows a loading indicator
     */
    fun showLoading()

    /**
     * Hides a loading indicator
     */
    fun hideLoading()

    /**
     * Shows ingredients list
     */
    fun showIngredients(ingredients: UserIngredientsGroups)

    /**
     * Shows error
     */
    fun showError(throwable: Throwable)

    /**
     * Shows content
     */
    fun showContent()

    /**
     * Shows an empty placeholder
     */
    fun showEmptyState()

    /**
     * Shows add ingredient screen
     */
    fun showAddIngredientScreen()

    /**
     * Shows allergen view
     */
    fun openAllergenInfo(ingredient: UserIngredient)

    /**
     * Opens a custom ingredient
     */
    fun openCustomIngredient(ingredient: UserIngredient)

    /**
     * Shows that ingredient has been removed
     */
    fun showIngredientRemoved(ingredient: UserIngredient)

    /**
     * Shows an error when removing ingredient
     */
    fun showRemoveError()


}
