/*
 * A RecyclerView holder whose root view is a single exposed ComposeView.
 */
package ui.holder

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class ComposeSlotViewHolder(
	val composeView: ComposeView
) : RecyclerView.ViewHolder(composeView)
