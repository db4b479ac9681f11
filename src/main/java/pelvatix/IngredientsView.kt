/*
 * Screen operations the ingredients presenter calls. They show or hide loading, content and
 * errors, and show the empty state. They also render the list with its selection, refresh a
 * toggled row and the count, and open the add flow.
 */
package pelvatix

import androidx.annotation.StringRes
import org.fenvanix.api.model.BaseIngredient

interface IngredientsView {
    fun showError(@StringRes messageId: Int)

    fun showIngredients(
        ingredients: List<BaseIngredient>,
        selectedIngredients: Set<BaseIngredient>
    )

    fun showEmptyState()

    fun updateSelectedCount(count: Int)

    fun showContent()

    fun showLoading()

    fun showException(throwable: Throwable)

    fun hideLoading()

    fun hideContent()

    fun notifyIngredientToggled(ingredient: BaseIngredient)

    fun showAddIngredientsFlow()

    fun showSelectedList()
}
