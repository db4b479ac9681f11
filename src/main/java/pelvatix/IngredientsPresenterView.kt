/*
 * Actions the ingredient picker view sends to its presenter, on top of the stateful screen
 * contract.
 */
package pelvatix

import org.fenvanix.api.model.BaseIngredient
import ui.StatefulScreenView

interface IngredientsPresenterView : StatefulScreenView<IngredientsView> {
    fun submitSelection()

    fun onAddIngredientsClicked()

    fun loadIngredients()

    fun toggleIngredient(ingredient: BaseIngredient)
}
