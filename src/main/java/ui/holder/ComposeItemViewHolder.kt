/*
 * A holder whose item view is the ComposeView itself, exposed so content can be set.
 */
package ui.holder

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class ComposeItemViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)
