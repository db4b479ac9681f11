/*
 * List row that is itself a ComposeView, with no inflated layout.
 */
package app.product.viewholder

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class ComposeViewHolder2(
    val composeView: ComposeView
) : RecyclerView.ViewHolder(composeView)
