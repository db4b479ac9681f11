package app.ingredients3

import app.ingredient.UserIngredient
import ui.ScreenView

interface IngredientsPresenterContract : ScreenView<IngredientsView> {

    /**
     * Invoked when floating button is clicked
     */
    fun onAddClicked()

    /**
     * Instructs presenter to preload ingredients
     */
    fun loadIngredients()

    /**
     * Invoked when ingredient is clicked
     */
    fun onIngredientClicked(ingredient: UserIngredient)

    /**
     * Invoked when view resumes
     */
    fun onResume()

    /**
     * Requests removal of the ingredient. The outcome comes back through showIngredientRemoved or
     * showRemoveError.
     */
    fun onRemoveIngredient(ingredient: UserIngredient)
}
