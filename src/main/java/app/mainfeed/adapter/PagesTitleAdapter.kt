/*
 * Shows a page-title feed item in a RecyclerView row through Compose: createViewHolder wraps a new
 * ComposeView in a holder, and bindViewHolder sets that view's content to the item's text, drawn
 * by PagesTitleText inside ContentSurface.
 */
package app.mainfeed.adapter

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.ui.typography.ContentSurface
import components.PagesTitleText
import delegates.AdapterDelegate
import org.fenvanix.screens.mainfeed.FeedSection as MainFeedSection

internal class PagesTitleAdapter : AdapterDelegate<PagesTitleAdapter.PagesTitleViewHolder, MainFeedSection.Title.PagesTitle> {
    override fun createViewHolder(parent: ViewGroup): PagesTitleViewHolder {
        val composeView = ComposeView(parent.context)
        return PagesTitleViewHolder(composeView)
    }

    override fun bindViewHolder(
        holder: PagesTitleViewHolder,
        position: Int,
        item: MainFeedSection.Title.PagesTitle
    ) {
        // Each bind calls setContent again and replaces the earlier composition, so a recycled
        // holder shows only the current item's text.
        holder.composeView.setContent {
            ContentSurface {
                PagesTitleText(item.text)
            }
        }
    }

    class PagesTitleViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)
}
