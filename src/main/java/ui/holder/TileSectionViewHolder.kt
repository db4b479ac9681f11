/*
 * A holder for a tile section whose content is drawn in the ComposeView of its container binding.
 */
package ui.holder

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ComposeContainerBinding

class TileSectionViewHolder(
	binding: ComposeContainerBinding
) : RecyclerView.ViewHolder(binding.root) {
	val composeView: ComposeView = binding.composeView
}
