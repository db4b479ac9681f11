/*
 * Shows full-width graphic banners (the non-ad kind) through Compose: createViewHolder wraps an
 * empty ComposeView in a ComposeItemViewHolder, and bindViewHolder sets its content to the
 * FullWidthGraphic composable with the item and both callbacks.
 */
package app.mainfeed.adapter

import delegates.AdapterDelegate
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import org.fenvanix.screens.mainfeed.FeedSection
import ui.holder.ComposeItemViewHolder

class MainFeedFullWidthGraphicAdapter(
    private val graphicFullWidthClickListener: (FeedSection.Banner.FullWidthGraphic) -> Unit,
    private val graphicFullWidthLoadErrorListener: (FeedSection.Banner.FullWidthGraphic) -> Unit
) : AdapterDelegate<ComposeItemViewHolder, FeedSection.Banner.FullWidthGraphic> {
    override fun createViewHolder(viewGroup: ViewGroup): ComposeItemViewHolder {
        val composeView = ComposeView(viewGroup.context)
        return ComposeItemViewHolder(composeView)
    }

    override fun bindViewHolder(
        viewHolder: ComposeItemViewHolder,
        position: Int,
        item: FeedSection.Banner.FullWidthGraphic
    ) {
        // The callbacks are passed in unchanged, so clicks and image-load failures go straight
        // back to whoever built this adapter.
        viewHolder.composeView.setContent {
            FullWidthGraphic(
                item,
                graphicFullWidthClickListener,
                graphicFullWidthLoadErrorListener
            )
        }
    }
}
