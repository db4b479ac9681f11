/*
 * Lists the screen operations the presenter calls: setting texts and title, marking influence
 * choices, showing field, save and remove errors, and closing.
 */
package ingredientedit

interface IngredientEditView {
    fun showRemoveError()

    fun showEditTitle()

    fun showAddTitle()

    fun refreshNameState()

    fun refreshInfluenceState()

    fun setNameText(name: String)

    fun setTitleRes(titleRes: Int)

    fun showInfluenceNo()

    fun showInfluenceError()

    fun showNameError()

    fun close()

    fun setInfluenceOption(iconRes: Int)

    fun showInfluenceYes()

    fun showSaveError()

    fun showIngredientsError()

    fun refreshIngredients()

    fun setIngredientsText(ingredients: String)
}
