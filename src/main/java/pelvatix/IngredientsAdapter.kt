/*
 * Feeds ingredients to a delegating adapter that renders each BaseIngredient item through
 * IngredientDelegate. It can refresh a single row when that ingredient's selection changes.
 */
package pelvatix

import delegates.DelegatingAdapter
import org.fenvanix.api.model.BaseIngredient

internal class IngredientsAdapter(
    data: List<BaseIngredient?>,
    onIngredientClickListener: (BaseIngredient) -> Unit,
    ingredientSelectionResolver: (BaseIngredient) -> Boolean
) : DelegatingAdapter<Any>(data) {
    init {
        delegatesManager!!.addDelegate(
            BaseIngredient::class.java,
            IngredientDelegate(onIngredientClickListener, ingredientSelectionResolver)
        )
    }

    fun notifyIngredientChanged(ingredient: BaseIngredient) {
        // The position is found by equality against the adapter's items. If the ingredient is
        // absent, check throws IllegalStateException instead of notifying position -1.
        val position = delegatesManager.items.indexOf(ingredient)
        check(position >= 0) { "ingredient not exists" }
        notifyItemChanged(position)
    }
}
