/*
 * Presenter contract for the screen, where render and reset come from ScreenView and the rest
 * receive user taps and lifecycle events.
 */
package app.ingredientlist

import org.fenvanix.screens.product.data.Ingredient
import ui.ScreenView

interface IngredientListPresenter : ScreenView<IngredientListView> {

    fun onIngredientClick(ingredient: Ingredient.IngredientWithUserFlag)

    fun onShowNutrientsClick()

    fun onBackPressed()

    fun onSearchClick()

    fun onResume()
}
