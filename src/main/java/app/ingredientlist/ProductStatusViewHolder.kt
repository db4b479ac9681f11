/*
 * Holds the Compose view that is inflated from a binding for each status row.
 */
package app.ingredientlist

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ComposeViewBinding

class ProductStatusViewHolder(binding: ComposeViewBinding) : RecyclerView.ViewHolder(binding.root) {
    val composeView = binding.composeView
}
