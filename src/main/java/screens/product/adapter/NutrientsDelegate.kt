/*
 * Shows a product's nutrient section as Compose UI inside a RecyclerView row. createViewHolder
 * wraps a bare ComposeView in ComposeBlockHolder. bindViewHolder then passes the item's nutrients,
 * per-100 unit and healthy-serving text, along with both click callbacks, to NutrientSectionView
 * inside ContentSurface.
 */
package screens.product.adapter

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.product.promoted.NutrientSectionView
import app.product.viewholder.ComposeBlockHolder
import app.ui.typography.ContentSurface
import delegates.AdapterDelegate
import org.fenvanix.screens.product.data.FenleFen
import org.fenvanix.screens.product.data.NutrientsData

internal class NutrientsDelegate(
    private val onNutrientClickListener: (FenleFen) -> Unit,
    private val onNutrientMoreButtonClickListener: () -> Unit,
) : AdapterDelegate<ComposeBlockHolder, NutrientsData> {

    override fun createViewHolder(viewGroup: ViewGroup): ComposeBlockHolder {
        val composeView = ComposeView(viewGroup.context)
        return ComposeBlockHolder(composeView)
    }

    /**
     * setContent replaces the earlier composition, so a recycled holder shows only the item bound
     * now.
     */
    override fun bindViewHolder(viewHolder: ComposeBlockHolder, position: Int, item: NutrientsData) {
        viewHolder.composeView.setContent {
            ContentSurface {
                NutrientSectionView(item.nutrients, onNutrientClickListener, item.per100Unit, onNutrientMoreButtonClickListener, item.healthyServingText)
            }
        }
    }
}
