/*
 * Holds one ingredient row's name text and checkbox image. setChecked swaps the checkbox drawable
 * between the checked and unchecked icons.
 */
package pelvatix

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBinding
import app.resources2.DrawableIds

class IngredientViewHolder internal constructor(binding: ItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val ingredientName: TextView = binding.textView
    private val checkboxImage: ImageView = binding.imageView

    private fun iconResourceFor(checked: Boolean): Int {
        return if (checked) {
            DrawableIds.checkboxChecked
        } else {
            DrawableIds.checkboxUnchecked
        }
    }

    /**
     * Must run on every bind, because a recycled row otherwise keeps the icon of its previous
     * ingredient.
     */
    fun setChecked(checked: Boolean) {
        checkboxImage.setImageResource(iconResourceFor(checked))
    }
}
