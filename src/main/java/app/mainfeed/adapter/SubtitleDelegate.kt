/*
 * Shows a brands subtitle row as a ComposeView whose content is set on each bind to the item's
 * text inside ContentSurface.
 */
package app.mainfeed.adapter

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import delegates.AdapterDelegate
import components.ProductsSubtitleText
import app.ui.typography.ContentSurface
import org.fenvanix.screens.mainfeed.FeedSection

class SubtitleDelegate() : AdapterDelegate<SubtitleDelegate.SubtitleViewHolder, FeedSection.Subtitle.BrandsSubtitle> {
    override fun createViewHolder(viewGroup: ViewGroup): SubtitleViewHolder {
        val context = viewGroup.getContext()
        val composeView = ComposeView(context)
        return SubtitleViewHolder(composeView)
    }

    override fun bindViewHolder(viewHolder: SubtitleViewHolder, position: Int, item: FeedSection.Subtitle.BrandsSubtitle) {
        // setContent replaces the earlier composition, so a recycled view shows the subtitle of
        // the item now bound.
        viewHolder.composeView.setContent {
            ContentSurface {
                ProductsSubtitleText(item.text)
            }
        }
    }
   /**
    * The ComposeView is both the row's root view and the target of setContent on bind.
    */
   class SubtitleViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)
}
