/*
 * Renders the ingredients section in Compose inside a view holder: each holder wraps a new
 * ComposeView, and binding passes the item's ingredients state and the two click callbacks to
 * IngredientSectionView.
 */
package screens.product.adapter

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.product.promoted.IngredientSectionView
import app.ui.typography.ContentSurface
import delegates.AdapterDelegate
import product.details2.ProductSection
import ui.holder.ComposeViewHolder

/** The ingredients section of the product card; shows its ingredients state. */
class IngredientSectionAdapter(
    private val onMoreButtonClickListener: () -> Unit,
    private val onAddProductCompositionClickListener: () -> Unit,
) : AdapterDelegate<ComposeViewHolder, ProductSection.IngredientsSection> {

    override fun createViewHolder(viewGroup: ViewGroup) = ComposeViewHolder(ComposeView(viewGroup.context))

    override fun bindViewHolder(viewHolder: ComposeViewHolder, position: Int, item: ProductSection.IngredientsSection) {
        // setContent replaces the earlier composition, so a reused holder shows the newly bound
        // item's state.
        viewHolder.composeView.setContent {
            ContentSurface { IngredientSectionView(item.ingredientsState, onMoreButtonClickListener, onAddProductCompositionClickListener) }
        }
    }
}
