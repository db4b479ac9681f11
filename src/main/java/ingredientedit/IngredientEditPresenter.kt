/*
 * Declares the user actions that an ingredient edit screen forwards to its presenter, which keeps
 * form state across view attachments.
 */
package ingredientedit

import ui.StatefulScreenView

interface IngredientEditPresenter : StatefulScreenView<IngredientEditView> {
    fun onInfluenceNo()

    fun onSaveClicked()

    fun onInfluenceToggled(positive: Boolean)

    fun onInfluenceYes()

    fun onNameChanged(ingredientName: String)

    fun onIngredientsChanged(keywords: String)

    fun onRemoveClicked()
}
