/*
 * Shows a tiles title row in the feed list. Each row is a plain ComposeView, and each bind sets it
 * to the item's text drawn by PagesTitleText inside ContentSurface.
 */
package app.mainfeed.adapter

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import components.PagesTitleText
import delegates.AdapterDelegate
import org.fenvanix.screens.mainfeed.FeedSection.Title.TilesTitle
import app.ui.typography.ContentSurface

class MainFeedTilesTitleAdapter : AdapterDelegate<MainFeedTilesTitleAdapter.MainFeedTilesTitleViewHolder, TilesTitle> {

    override fun createViewHolder(viewGroup: ViewGroup): MainFeedTilesTitleViewHolder {
        val context = viewGroup.context
        // The view is created without layout params; the layout manager gives it its defaults when
        // the row is added.
        return MainFeedTilesTitleViewHolder(ComposeView(context))
    }

    override fun bindViewHolder(viewHolder: MainFeedTilesTitleViewHolder, position: Int, item: TilesTitle) {
        viewHolder.composeView.setContent {
            ContentSurface {
                PagesTitleText(item.text)
            }
        }
    }

    class MainFeedTilesTitleViewHolder(val composeView: ComposeView) :
        RecyclerView.ViewHolder(composeView)
}
