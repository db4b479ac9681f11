/*
 * Delegate that draws an IngredientSection row as Compose content, hosting IngredientSectionView
 * in a ComposeView made from the parent's context.
 */
package app.ingredientlist

import delegates.AdapterDelegate
import ingredientview.IngredientSectionView
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.ui.typography.ContentSurface
import org.fenvanix.screens.product.data.Ingredient

internal class IngredientSectionAdapter(
    private val onIngredientClickListener: (Ingredient.IngredientWithUserFlag) -> Unit
) : AdapterDelegate<IngredientSectionViewHolder, IngredientSection> {

    override fun createViewHolder(viewGroup: ViewGroup): IngredientSectionViewHolder {
        val composeView = ComposeView(viewGroup.context)
        return IngredientSectionViewHolder(composeView)
    }

    override fun bindViewHolder(
        viewHolder: IngredientSectionViewHolder,
        position: Int,
        ingredientSection: IngredientSection
    ) {
        // Each bind replaces the holder's content with the new section, and ingredient taps inside
        // it go straight to the listener passed in from IngredientListAdapter.
        viewHolder.composeView.setContent {
            ContentSurface {
                IngredientSectionView(ingredientSection, onIngredientClickListener = onIngredientClickListener)
            }
        }
    }
}
