/*
 * Delegate that draws the dietician row as Compose content inside a plain ComposeView, which is
 * created for each holder from the parent's context.
 */
package app.ingredientlist

import delegates.AdapterDelegate
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.ui.typography.ContentSurface
import ingredientui.DieticianView

internal class DieticianItemAdapter : AdapterDelegate<DieticianItemViewHolder, DieticianItem> {

    override fun createViewHolder(viewGroup: ViewGroup): DieticianItemViewHolder {
        val composeView = ComposeView(viewGroup.context)
        return DieticianItemViewHolder(composeView)
    }

    override fun bindViewHolder(viewHolder: DieticianItemViewHolder, position: Int, item: DieticianItem) {
        // Content is set again on every bind and ignores both the item and the position, so every
        // dietician row draws the same DieticianView.
        viewHolder.composeView.setContent {
            ContentSurface {
                DieticianView()
            }
        }
    }
}
