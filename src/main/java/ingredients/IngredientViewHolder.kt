/*
 * Holds the title text and icon views from a TitleRowBinding, so the ingredient delegate fills
 * them on each bind without looking them up again.
 */
package ingredients

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleRowBinding

class IngredientViewHolder(binding: TitleRowBinding) : RecyclerView.ViewHolder(binding.root) {
    val ingredientName: TextView = binding.titleText
    val statusImage: ImageView = binding.iconView
}
