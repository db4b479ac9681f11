/*
 * Holds a ComposeView as the single item view of a list row.
 */
package app.product.viewholder

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class ComposeItemHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)
