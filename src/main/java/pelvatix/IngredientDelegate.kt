/*
 * Creates and binds list rows for ingredients inside a delegating adapter. Each row is inflated
 * from ItemBinding without attaching it to the parent. Binding writes the ingredient's display
 * name and sets the checkbox from the selection resolver. It also routes row clicks to the click
 * listener with that ingredient.
 */
package pelvatix

import delegates.AdapterDelegate
import android.view.ViewGroup
import app.databinding.ItemBinding
import app.extensions.layoutInflater
import org.fenvanix.api.model.BaseIngredient

internal class IngredientDelegate(
    private val onIngredientClickListener: (BaseIngredient) -> Unit,
    private val ingredientSelectionResolver: (BaseIngredient) -> Boolean
) : AdapterDelegate<IngredientViewHolder, BaseIngredient> {

    override fun createViewHolder(viewGroup: ViewGroup): IngredientViewHolder {
        val itemBinding = ItemBinding.inflate(viewGroup.layoutInflater, viewGroup, false)
        return IngredientViewHolder(itemBinding)
    }

    override fun bindViewHolder(
        viewHolder: IngredientViewHolder,
        position: Int,
        ingredient: BaseIngredient
    ) {
        viewHolder.ingredientName.setText(ingredient.displayName)
        viewHolder.setChecked(ingredientSelectionResolver.invoke(ingredient))

        // The listener is replaced on every bind, so a recycled row reports the ingredient it now
        // shows rather than an earlier one.
        viewHolder.itemView.setOnClickListener {
            onIngredientClickListener.invoke(ingredient)
        }
    }
}
