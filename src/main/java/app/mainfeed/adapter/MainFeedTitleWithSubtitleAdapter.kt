/*
 * Shows a feed row with an optional title and an optional subtitle, stacked in a Column inside a
 * ComposeView. The holder type is the shared ComposeSlotViewHolder.
 */
package app.mainfeed.adapter

import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ComposeView
import components.PagesTitleText
import delegates.AdapterDelegate
import org.fenvanix.screens.mainfeed.FeedSection.TitleWithSubtitle
import app.ui.typography.ContentSurface
import ui.holder.ComposeSlotViewHolder

class MainFeedTitleWithSubtitleAdapter : AdapterDelegate<ComposeSlotViewHolder, TitleWithSubtitle> {

    override fun createViewHolder(viewGroup: ViewGroup): ComposeSlotViewHolder {
        val context = viewGroup.context
        return ComposeSlotViewHolder(ComposeView(context))
    }

    override fun bindViewHolder(viewHolder: ComposeSlotViewHolder, position: Int, item: TitleWithSubtitle) {
        viewHolder.composeView.setContent {
            ContentSurface {
                Column {
                    // A null title or subtitle is skipped. If both are null, the Column is empty
                    // and the row has no text. Both lines are drawn with PagesTitleText.
                    item.title?.let { PagesTitleText(it) }
                    item.subtitle?.let { PagesTitleText(it) }
                }
            }
        }
    }
}
