/*
 * A RecyclerView holder whose whole item view is the given ComposeView, kept public for binding.
 */
package ui.holder

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class ComposeViewHolder(
	val composeView: ComposeView,
) : RecyclerView.ViewHolder(composeView)
