/*
 * Adapter delegate for UserIngredient rows. It inflates a title row for each one, shows the
 * ingredient name and a positive or negative status icon, and passes row clicks to the supplied
 * callback.
 */
package ingredients

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.TitleRowBinding
import app.ingredient.UserIngredient
import app.resources2.DrawableIds
import delegates.AdapterDelegate

class IngredientDelegate(
    context: Context,
    private val onIngredientClickListener: (UserIngredient) -> Unit
) : AdapterDelegate<IngredientViewHolder, UserIngredient> {
    /**
     * Created once from the context and reused for every row inflation.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun createViewHolder(parent: ViewGroup): IngredientViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = TitleRowBinding.inflate(inflater, parent, false)

        return IngredientViewHolder(binding)
    }

    override fun bindViewHolder(viewHolder: IngredientViewHolder, itemViewType: Int, ingredient: UserIngredient) {
        viewHolder.ingredientName.text = ingredient.name
        viewHolder.statusImage.setImageResource(iconFor(ingredient.positive))

        // The click listener is replaced on every bind, so a recycled row always reports the
        // ingredient it currently shows.
        viewHolder.itemView.setOnClickListener {
            onItemClick(ingredient, it)
        }
    }

    /**
     * Maps the positive flag to one of two drawable resource ids.
     */
    private fun iconFor(positive: Boolean): Int {
        return if (positive) {
            DrawableIds.ingredientPositive
        } else {
            DrawableIds.ingredientNegative
        }
    }

    private fun onItemClick(item: UserIngredient, view: View) {
        onIngredientClickListener(item)
    }
}
