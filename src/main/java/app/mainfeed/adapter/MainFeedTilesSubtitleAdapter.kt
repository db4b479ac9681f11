/*
 * Shows a tiles subtitle row in the feed list. createViewHolder builds a bare ComposeView, and
 * bindViewHolder fills it with the item's text inside ContentSurface.
 */
package app.mainfeed.adapter

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import components.ProductsSubtitleText
import delegates.AdapterDelegate
import org.fenvanix.screens.mainfeed.FeedSection.Subtitle.TilesSubtitle
import app.ui.typography.ContentSurface

class MainFeedTilesSubtitleAdapter : AdapterDelegate<MainFeedTilesSubtitleAdapter.MainFeedTilesSubtitleViewHolder, TilesSubtitle> {

    override fun createViewHolder(viewGroup: ViewGroup): MainFeedTilesSubtitleViewHolder {
        val context = viewGroup.context
        return MainFeedTilesSubtitleViewHolder(ComposeView(context))
    }

    override fun bindViewHolder(viewHolder: MainFeedTilesSubtitleViewHolder, position: Int, item: TilesSubtitle) {
        // Each bind replaces the whole composition, so a reused holder never keeps an earlier
        // subtitle.
        viewHolder.composeView.setContent {
            ContentSurface {
                ProductsSubtitleText(item.text)
            }
        }
    }

    /**
     * The holder keeps the ComposeView typed so bind can call setContent without a cast.
     */
    class MainFeedTilesSubtitleViewHolder(val composeView: ComposeView) :
        RecyclerView.ViewHolder(composeView)
}
