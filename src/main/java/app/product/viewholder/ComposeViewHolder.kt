/*
 * Holds a view holder for a list row that wraps one Compose view.
 */
package app.product.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleComposeBinding

class ComposeViewHolder(
	binding: SingleComposeBinding
) : RecyclerView.ViewHolder(binding.root) {
	val composeView = binding.composeView
}
