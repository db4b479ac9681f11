/*
 * Holder that exposes its ComposeView so the section delegate can set content on bind.
 */
package app.ingredientlist

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

internal class IngredientSectionViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)
