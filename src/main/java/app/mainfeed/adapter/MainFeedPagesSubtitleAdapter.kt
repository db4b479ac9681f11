/*
 * Shows the subtitle row above the feed's pages through Compose: each holder owns a bare
 * ComposeView, and binding renders the item's text with ProductsSubtitleText inside
 * ContentSurface.
 */
package app.mainfeed.adapter

import delegates.AdapterDelegate
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.ui.typography.ContentSurface
import components.ProductsSubtitleText
import org.fenvanix.screens.mainfeed.FeedSection

class MainFeedPagesSubtitleAdapter : AdapterDelegate<MainFeedPagesSubtitleAdapter.SubtitleViewHolder, FeedSection.Subtitle.PagesSubtitle> {
    /**
     * The ComposeView is both the holder's root view and the surface that binding draws into.
     */
    class SubtitleViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)

    override fun createViewHolder(viewGroup: ViewGroup): SubtitleViewHolder {
        val composeView = ComposeView(viewGroup.context)
        return SubtitleViewHolder(composeView)
    }

    override fun bindViewHolder(
        viewHolder: SubtitleViewHolder,
        position: Int,
        item: FeedSection.Subtitle.PagesSubtitle
    ) {
        // Calling setContent on each bind replaces the earlier composition, so a recycled holder
        // never shows stale subtitle text.
        viewHolder.composeView.setContent {
            ContentSurface {
                ProductsSubtitleText(item.text)
            }
        }
    }
}
