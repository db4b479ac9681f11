/*
 * Holds a list row whose content is drawn by the ComposeView taken from its inflated binding.
 */
package app.product.viewholder

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ComposeViewBinding3

class BadgeComposeViewHolder(binding: ComposeViewBinding3) : RecyclerView.ViewHolder(binding.root) {
    val composeView: ComposeView = binding.composeView
}
