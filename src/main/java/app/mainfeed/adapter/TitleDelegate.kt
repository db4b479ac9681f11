/*
 * Shows a brands title row as a ComposeView whose content is set on each bind to the item's text
 * inside ContentSurface.
 */
package app.mainfeed.adapter

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import delegates.AdapterDelegate
import components.PagesTitleText
import app.ui.typography.ContentSurface
import org.fenvanix.screens.mainfeed.FeedSection

class TitleDelegate() : AdapterDelegate<TitleDelegate.TitleViewHolder, FeedSection.Title.BrandsTitle> {
    override fun createViewHolder(viewGroup: ViewGroup): TitleViewHolder {
        val context = viewGroup.context
        val composeView = ComposeView(context)
        return TitleViewHolder(composeView)
    }

    override fun bindViewHolder(viewHolder: TitleViewHolder, position: Int, item: FeedSection.Title.BrandsTitle) {
        // Each bind replaces the previous composition, so a reused view always shows the title of
        // the item now bound.
        viewHolder.composeView.setContent {
            ContentSurface {
                PagesTitleText(item.text)
            }
        }
    }

    /**
     * The ComposeView is both the holder's root view and the view whose content bind replaces.
     */
    class TitleViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)
}
