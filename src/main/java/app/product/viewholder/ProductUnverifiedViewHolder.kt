/*
 * Row for the unverified-product notice, exposing a stats card layout's views under notice names.
 */
package app.product.viewholder

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StatsCardBinding

class ProductUnverifiedViewHolder(
    binding: StatsCardBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Names differ from the binding: the title is valueText, the description nameText, the report
     * button captionText.
     */
    val warningImageView: ImageView = binding.iconView
    val productUnverifiedTitle: TextView = binding.valueText
    val productUnverifiedDescription: TextView = binding.nameText
    val reportProductButton: TextView = binding.captionText
    val readMoreButton: TextView = binding.labelText
    val root: ConstraintLayout = binding.root
}
